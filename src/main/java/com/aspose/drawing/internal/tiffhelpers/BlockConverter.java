/*
 * Converts between ImageResourceBlock and PathResource in both directions, choosing the form by
 * id. An id equal to the end tag from ResourceTags carries only a name, stored as a
 * length-prefixed byte string. Any other id keeps its name in the block name and its records,
 * serialized by RecordSerializer, as the block data. ResourceTags and TagUtils call these
 * converters when reading and rewriting resource blocks.
 */
package com.aspose.drawing.internal.tiffhelpers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imageresources.ImageResourceBlock;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.pathresource2.PathResource;
import com.aspose.drawing.internal.pathresource2.RecordSerializer;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class BlockConverter {
    public static PathResource toResource(ImageResourceBlock block) {
        if (block == null) {
            throw new ArgumentNullException("block");
        }
        // Only the end tag 2999 takes the name-only path. Any other id, even one outside the
        // resource range, is read as serialized records.
        return ResourceTags.isEndTag(block.getId())
                ? decodeResource(block)
                : plainBlockToResource(block);
    }

    public static ImageResourceBlock toBlock(PathResource pathResource) {
        if (pathResource == null) {
            throw new ArgumentNullException("pathResource");
        }
        return ResourceTags.isEndTag(pathResource.getIndex())
                ? encodeBlock(pathResource)
                : plainResourceToBlock(pathResource);
    }

    private static PathResource decodeResource(ImageResourceBlock block) {
        // Byte 0 is an unsigned name length, so the data must hold at least one byte. A leading 3
        // decodes the next three bytes as the name. The records stay unset.
        int length = block.getData()[0] & 0xFF;
        String name = ByteEncoder.getInstance().getString(block.getData(), 1, length);
        PathResource resource = new PathResource();
        resource.setIndex(block.getId());
        resource.setName(name);
        return resource;
    }

    private static PathResource plainBlockToResource(ImageResourceBlock block) {
        PathResource resource = new PathResource();
        resource.setIndex(block.getId());
        resource.setName(block.getName());
        resource.setRecordList(RecordSerializer.deserialize(block.getData()));
        return resource;
    }

    /**
     * Payload length is the name byte count + 12, e.g. a 5-byte name gives 17 bytes. Byte 0 holds
     * the count and the name bytes are copied from offset 1.
     */
    private static ImageResourceBlock encodeBlock(PathResource resource) {
        final int headerAndMargins = 0x06;
        // The byte count is kept in one byte, so it is taken modulo 256. Masking with 0xFF turns
        // it back into 0 to 255 for sizing and copying.
        byte nameLength = (byte) ByteEncoder.getInstance().getByteCount(resource.getName());
        byte[] payload = new byte[(nameLength & 0xFF) + TypeHelper.asInt(headerAndMargins) + headerAndMargins];
        payload[0] = nameLength;
        ByteEncoder.getInstance().getBytes(resource.getName(), 0, nameLength & 0xFF, payload, 1);
        // End-tag blocks carry an empty name, and the bytes after the name stay zero.
        return new ImageResourceBlock(resource.getIndex(), StringFormatter.EMPTY, payload);
    }

    private static ImageResourceBlock plainResourceToBlock(PathResource resource) {
        // Moves the name into the block name and serializes the records as the block data, the
        // reverse of plainBlockToResource.
        return new ImageResourceBlock(
                resource.getIndex(),
                resource.getName(),
                RecordSerializer.serialize(resource.getRecords()));
    }
}
