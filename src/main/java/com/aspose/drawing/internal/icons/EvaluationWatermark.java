/*
 * Produces the pixels of a fixed 45-degree rotated text watermark whose native size is 200x200,
 * exposed through the PixelSource row methods. At construction a deflate-compressed,
 * palette-indexed 200x200 image held in a long array is inflated and expanded into ARGB pixels,
 * which readRow returns when the requested size matches. For any other size, renderShape draws the
 * text lines as a gray filled path scaled to the target, falling back to MaskRenderer resampling
 * when no font can be loaded. readRowInto builds a white rotated backing shape from rounded boxes
 * around the stored line bounds, then stamps black wherever a supplied pixel row is mostly opaque.
 */
package com.aspose.drawing.internal.icons;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.CharacterRange;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.FontStyle;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.GraphicsUnit;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringAlignment;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.SmoothingMode;
import com.aspose.drawing.internal.buffers.IntByteCopier;
import com.aspose.drawing.internal.compression.DeflateStream;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.imaging2.BitmapPixels;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class EvaluationWatermark extends PixelSource {

    /**
     * Native size of the stored image and the coordinate space that textBounds, buildTextPath and
     * the scaling math all work in.
     */
    public static final com.aspose.drawing.Size DEFAULT_SIZE = new com.aspose.drawing.Size(200, 200);

    /**
     * Em size in points used by loadFont; changing it changes measured line heights and therefore
     * the whole text layout.
     */
    private final static float FONT_SIZE = 14.0f;

    private static final SizeF DEFAULT_SIZE_F = com.aspose.drawing.Size.to_SizeF(DEFAULT_SIZE);

    /**
     * Per-line text boxes in the 200x200 space before the 45-degree rotation, used only by
     * readRowInto to place the rounded backing plates.
     */
    private static final RectangleF[] textBounds = new RectangleF[] {
        new RectangleF(48.606f,62.85f,102.562f,13.146f),
        new RectangleF(4.513f, 83.657f, 190.337f, 13.139f),
        new RectangleF(29.351f, 104.457f, 141.202f, 13.139f),
        new RectangleF(49.481f, 125.428f, 99.683f, 12.968f),
    };

    /**
     * Expanded ARGB pixels of the stored 200x200 image; readRow hands out this same array on every
     * call, so callers must not modify it.
     */
    private final int[] pixels;

    /**
     * Deflate-compressed stream that the constructor inflates into 40000 palette indices followed
     * by the palette bytes; the bytes come from IntByteCopier, eight per long, so edits must keep
     * that layout.
     */
    private static final long[] encodedData = new long[] {

        6201802915308068333L, -4919215248487128599L, -9209197025540669849L, 
        350989816026046476L, 2309361661184049952L, -6995055041920841725L, 6606344721128601305L, -7356173767236732739L, 
        -3266589409114522957L, -4003105752066002416L, 2055648899709568801L, -15637131844007822L, 8180762133943920823L,
        -5448834476089109151L, 440120660463699372L, -3706964702266379419L, -4618501829951688354L, 4598206103193621497L, 
        6054979983954841143L, -2621155147620610011L, 8419532887007058443L, -5015704078948011399L, 1594356271398483583L, 
        -5048087672258240765L, 6290062493689058989L, -6141324865232702491L, -3370897756900595718L, -6013293255616936966L, 
        3031337200254429382L, 8926542631789695301L, 583866103923547909L, 3905696554150262394L, 3211128767846122462L,
        5403136249239886879L, 2489753532569237653L, -4434623300223775712L, 2901956498481687458L, 2204543179005939631L,
        6913577926171765586L, 8448893887108249354L, -3072839778584450527L, -4520582883494035367L, -4577526090426167613L,
        717396117590953907L, 8984472435704747695L, -5543404947008818687L, 9084957006111227844L, -7490572821776616309L, 
        -9102801089958072956L, -9038576266030839143L, 3401250610539738217L, 1657383671332915341L, 7335375368387273478L, 
        125710436118089767L, -4604670732687140394L, 7418094577671639857L, 6478395954601684395L, 8495045383894570397L, 
        -7578830357299241604L, 5056125447606541212L, 5739275580912196777L, 160535480245373957L, 4428145283629191939L, 
        5598688794923227995L, 4144940114673527023L, -7078529022413835917L, -2044511330691284705L, 1661812832748754063L, 
        -2210267490186697014L, -448716649707571790L, 3515100767717577516L, 5961704771609023195L, -6144887060330465542L,
        2526473050545395511L, 237321390257396783L, -962673909673729337L, 3815164800106466210L, 4828633326889149430L, 5034620177932148741L, 
        -6808692951171616337L, -7169087651130615238L, 6002039513607152355L, -4820992460609232058L, -6911077483856007578L,
        -3406889002155019096L, 473744223248125747L, 7012747767592016268L, 4089014067879385092L, 2325151866691833487L, 
        5452874578855991631L, 5350127073928382161L, -4089394362036572805L, 7339326641903572333L, 5078016709578487937L, 
        -6766365501747571500L, -6383491381204047678L, 1326963946460687362L, -7107443478712048792L, -8527681136248966976L, 
        -3915444776945948459L, 437263056121493552L, -6408880293573986655L, 1097015204234284114L, -596417474500595632L, 
        3801243631809264779L, -2108752582896565321L, 3268073107498469612L, 2003439175949835758L, 8699903633162524905L, 
        5345626985668217916L, -8682051213887431319L, -3980188169865380975L, -9005452441222184419L, -8882660313543813453L, 
        469828629772904794L, 857707706531840779L, -3490544277378010986L, -7553458165175719765L, -1323752263933249525L, 
        -3514061079780967326L, 9126685852512431197L, 5114454136171103937L, 8435609444400793934L, -6171818425090557942L,
        1241364679844794850L, 81490736655215454L, 898050662147190479L, 6923415355665786013L, 3288338388963898920L, 
        -28927454559837717L, 4820874025162915672L, 1989621771015993192L, -1163679695127603871L, -3590533538217364476L,
        -3559565194685418838L, -1079778902606700026L, -8533053927652948149L, 1741142677530651860L, 7051875866769748331L, 
        -3073547151559802232L, -7264369547462266765L, -6936780776798754460L, 6313277019956925803L, -7630682976891467349L,
        4560514675118468373L, -7141053279367124082L, 1380794445972778147L, -1299720441447580304L, 7502069173412617990L,
        4148533535177137476L, 4303150250296193578L, 1617810199927519510L, -3930874283926112767L, 2757000640284595795L,
        635341456530302249L, 3621313513000539299L, 909809912599018500L, 7500750909782921720L, -2149647956255034217L, 
        6439422236918054361L, 5509660323511309260L, 5558700000023739286L, 4311084181281171427L, 6199783795991598007L,
        -3342329526755074405L, -6436978284375577775L, -5395304407483535117L, 3920066536327535215L, -4835074837586192110L,
        6993090330898634932L, 4127579119436456419L, -4377726427120663912L, 8861123039275217815L, -913162491109331540L,
        8401060313174987942L, 6273175586415026502L, -6995001616297641933L, -4370086953856616348L, -6996100715506012939L, 
        -683912774427777237L, -3463391400262898985L, 7641116548490980125L, -9053388633124984451L, 7246802494111862881L, 
        -5666364789993573643L, 3812404684804706137L, 4551472134539147995L, -4445953758076711833L, 1662480038497859187L, 
        -5429035876856282982L, 7610169015542727809L, -2916510208013886720L, -5331633936282463799L, 9037183815291836051L,
        -6511949462013528491L, 850726323230257398L, 4136172344024887957L, 2315657061146313681L, -6731752659663390873L, 
        5837007350592632526L, -8955705172200390510L, 508612782713713932L, -3151669898854718489L, 459277042372874839L, 
        2244950110233746481L, 1473705326348426591L, -6287038669334127418L, 2329329231235792212L, 1634586464039554636L,
        7322520728322617005L, -5864429141005904838L, -7144101410742853385L, 4899304729070963386L, 5800952558196071449L, 
        -2882849741405807891L, -8023826150912661507L, 7919387623473248077L, 5962084789132582005L, -7390277220201842286L, 
        9032804860962825882L, -9005218370463594204L, 6534839200287278575L, -5893333814470621874L, 6445860042006422413L,
        7684572989052132409L, -8465764992535839254L, 6573817959061422307L, 2960496239876526157L, 7987241174309855474L,
        2780801099225257636L, 6368775660196612624L, 7494948603164118139L, 8592710236206351408L, 6434332229887076830L,
        6643978167303345215L, -8316689643129581538L, 7072739093826413508L, 243369027770104459L, -4740482007890013906L, 
        4705777641621003316L, -5344753974892131274L, 3926086805930749307L, -8976366924360825599L, -2598908909859989359L, 
        -5510552512806351891L, 860756019577728824L, -7698123505686925159L, -6367317151880862359L, -8461543622565795963L, 
        8314494469030795032L, -2977896941409238677L, 72195747510320283L, -7294373362970177633L, -2565192619373258427L, 
        8306657113381668570L, -5296020416487825152L, 4499010057404264878L, 7147294857531121341L, -3756626529754450313L, 
        -2526894236870117367L, 3553426815719117521L, -5168432578802647675L, -1463949694972255527L, -3883982862181345892L, 
        -8358120853720149641L, 1886773628122868875L, -8775937171030184178L, 1756912101067854866L, -5184781512386495579L, 
        7003162995693580086L, -5487946875520130312L, 1411678232802390879L, 5869144273760625768L, 2285075495844352646L,
        3027168190266501277L, -143585165784561738L, -28760815542759466L, -4031643646032675540L, 3620984991898139739L,
        -5251388776280018501L, 8095273303541169870L, 7054862313277486532L, -6222947624719622405L, -1947221168201818868L, 
        -4431131658926310938L, 8425865967222575490L, 7292408657078840792L, 2099538795435753448L, 2570256959667878613L, 
        -5038765653020873885L, -263094896485037217L, -8354004639454492162L, 2518774839142961100L, -8338967444371192435L,
        -5382368700269562832L, 5244311913375099848L, -2759998980355455221L, 1014629622193839282L, 7896135592982203643L,
        -7069674951308646601L, -8161765735586624062L, 2525285144848757650L, -6558725590326131962L, -4301077993669398317L, 
        5051931737692415632L, 6608630544608896156L, 6485870470834629796L, -6095363063920333648L, -8374860413974407121L, 
        3427027493468052128L, -4766262335513704945L, 7742922620822166749L, -5234870601459385476L, 607809510402733083L, 
        3160145685634690907L, -6838068993418374310L, -5160516858139714192L, 4245029148642670519L, 6232158331166049003L, 
        -5714643664596366860L, 8346047975365833558L, 1166645994275987081L, -7310545602699121656L, -4939808801644456078L, 
        8143104515254210369L, -7792592017376508964L, 4423770998104996257L, 6854672325602119355L, 8434062510548972399L,
        149288963553248235L, -3565033612180956862L, -3178356039842695643L, -9108172341216364379L, -2183860826371095840L, 
        -5930086611169544022L, -4025180383085055825L, -8376853492287164502L, -3918810951602553867L, 2080495211255650695L, 
        -8502428511218067466L, -1982655141504438770L, 7568383003081980248L, 534621424292880037L, -7928089629447778745L,
        -9010633613265598150L, 1184646537300860181L, 2612762366323649827L, 4769144355532619277L, 5203497293353582205L,
        6063189970327730242L, 4219899878427600299L, -2268379919528466321L, 3902066620935407910L, -3882781217935112952L, 
        7725636485996653376L, -4772383214874389976L, -2002456341360558754L, 8589564626033750942L, 3899907010685374043L, 
        -3061725114559955236L, 1162566904691896541L, 8598397777832921386L, -1100447620060678213L, 3031698160243757373L, 
        8975442406318923295L, -6708493252216598L, -568602839335538586L, 4586450181610691605L, -8068476428178882113L,
        4111297799419137603L, 4868642130891084004L, -2001552876033001202L, 1027824449854784400L, 6700933201005700153L, 
        -5778243672745970717L, -6924354249323709968L, -1746482768186639112L, -872608028418049937L, -2330661280400114665L, 
        -218363113320226847L, -147212684660596963L, -6984520622885838857L, -1031377600183803169L, 9213785378850339321L, 
        0L
    };

    /**
     * Builds the stored image from the embedded compressed data; each instance inflates it again.
     */
    public EvaluationWatermark() {
        this(createDataStream());
    }

    private EvaluationWatermark(Stream stream) {

        // 256 palette entries of four bytes each give a 1024-byte palette block.
        int colorCount = 256, pallettenSize = colorCount * 4;
        int[] palletten = new int[colorCount];

        // decompressed layout: one palette index per pixel, followed by the palette
        byte[] buffer = new byte[DEFAULT_SIZE.getWidth() * DEFAULT_SIZE.getHeight() + pallettenSize];
        // The stream writes into this fixed buffer, so inflated output must fit in 200*200 + 1024
        // = 41024 bytes.
        MemoryStream memoryStream = new MemoryStream(buffer);

        // Rewinds so inflation starts at the first compressed byte.
        stream.setPosition(0);

        DeflateStream ds = new DeflateStream(stream, 1, true);
        try {
            ByteWriter.copyStream(ds, memoryStream);

        } finally {
            ds.dispose();
        }

        // Length is the number of bytes actually inflated; it bounds how many palette entries are
        // read.
        int length = (int)memoryStream.getLength();
        // Palette starts right after the 40000 index bytes; with a full 41024-byte result the loop
        // reads all 256 four-byte entries, while a shorter result leaves the remaining entries
        // zero.
        int cPos = buffer.length - pallettenSize, cIndex = 0;

        while(cPos < length) {
            palletten[cIndex++] = ByteConverter.toInt32Alternate(buffer, cPos);
            cPos += 4;
        }

        this.palette = palletten;

        // One output pixel per index byte, so 40000 pixels for the 200x200 image.
        int[] pixelBuffer = new int[buffer.length - pallettenSize];

        for(int index = 0, pbIndex = 0; index < pixelBuffer.length; index++) {
            // Masking with 0xFF turns the signed byte into an index 0..255, so a byte of -1
            // selects entry 255 instead of failing.
            pixelBuffer[pbIndex++] = palletten[(buffer[index] & 0xFF)];
        }

        pixels = pixelBuffer;
    }

    public final int[] getPalette() {
        return palette;
    }

    /**
     * Colour table decoded in the constructor and exposed unchanged by getPalette.
     */
    private final int[] palette;

    /**
     * Rasterizes the watermark at any size: the text path is laid out in 200x200 space, stretched
     * to width by height, filled in mid-gray with antialiasing, and the bitmap is read back as a
     * width*height ARGB array.
     */
    public static int[] renderShape(int width, int height)
    {
        SizeF bounds = DEFAULT_SIZE_F.Clone();
        Bitmap image = new Bitmap(width, height);
        try {

            Graphics graphics = Graphics.fromImage(image);
            try {

                graphics.setPageUnit((int)GraphicsUnit.Pixel);
                graphics.setSmoothingMode((int)SmoothingMode.AntiAlias);

                // The list only satisfies the parameter; the line rectangles collected into it are
                // not used here.
                GraphicsPath path = buildTextPath(graphics, new List<RectangleF>(0));
                // A null path means no font could be created, so the stored image is resampled to
                // the requested size instead.
                if (path == null) {

                    MaskRenderer renderer = new MaskRenderer(width, height);
                    try {
                        return renderer.render();

                    } finally {
                        renderer.dispose();
                    }
                }

                try {

                    // For a 400x100 request the factors are 400/200 = 2 and 100/200 = 0.5; at
                    // exactly 200x200 no transform is applied.
                    SizeF scale = new SizeF(width, height);
                    if (SizeF.op_Inequality(scale, bounds)) {
                        Matrix matrix = new Matrix();
                        matrix.scale(scale.getWidth() / bounds.getWidth(), scale.getHeight() / bounds.getHeight());

                        path.transform(matrix);
                    }

                    // Opaque gray with red, green and blue all 128.
                    SolidBrush brush = new SolidBrush(com.aspose.drawing.Color.fromArgb(128, 128, 128));
                    try {
                        graphics.fillPath(brush, path);

                    } finally {
                        if (brush != null) {
                            brush.dispose();
                        }
                    }

                } finally {
                    if (path != null) {
                        path.dispose();
                    }
                }

            } finally {
                graphics.dispose();
            }

            // Pixels are read only after the Graphics is disposed, so all drawing is finished
            // before readback.
            int[] pixelBuffer = new int[image.getWidth() * image.getHeight()];
            BitmapPixels.readPixels(image, pixelBuffer);

            return pixelBuffer;

        } finally {
            image.dispose();
        }
    }

    /**
     * Builds a width by height mask: white rounded plates behind each text line, rotated like the
     * text, then sets black each pixel whose counterpart in pixelSource has alpha of at least 127.
     * pixelSource is read in order against the same indices, so it must hold no more than
     * width*height pixels.
     */
    @Override
    public int[] readRowInto(int width, int height, int[] pixelSource) {

        SizeF bounds = DEFAULT_SIZE_F.Clone();

        // Scale from the 200x200 layout to the target; for 100x100 both factors are 0.5.
        float diffX = width / bounds.getWidth(),
              diffY = height / bounds.getHeight();

        Bitmap image = new Bitmap(width, height);
        int[] result;
        try {

            Graphics graphics = Graphics.fromImage(image);
            try {

                graphics.setPageUnit((int)GraphicsUnit.Pixel);
                // Antialiasing is off so plate edges come out as hard white or untouched pixels.
                graphics.setSmoothingMode((int)SmoothingMode.None);

                GraphicsPath defPath = new GraphicsPath();

                Matrix rotateTransform = new Matrix();
                GraphicsPath pathBuffer;
                for(RectangleF emSize : textBounds) {

                    // Grows each box by 2 on every side; the first box becomes 46.606, 60.85 with
                    // size 106.562 by 17.146.
                    emSize = RectangleF.inflate(emSize, 2f, 2f);
                    // Corner radius is one seventh of the grown height, about 2.449 for the first
                    // box.
                    pathBuffer = createRoundedPath(emSize, emSize.getHeight() / 7f);

                    // Scaling happens per box in layout coordinates before the shared rotation
                    // below.
                    rotateTransform.scale(diffX, diffY);
                    pathBuffer.transform(rotateTransform);

                    // Reset is required because the matrix is reused; without it the scale factors
                    // would compound for each further box and leak into the rotation.
                    rotateTransform.reset();
                    defPath.addPath(pathBuffer, false);
                }

                // Rotation is about the centre of the target rather than of the 200x200 space,
                // because the boxes are already scaled.
                rotateTransform.rotateAt(45f, new PointF(width / 2f, height / 2f));
                defPath.transform(rotateTransform);

                graphics.fillPath(new SolidBrush(Color.getWhite()), defPath);

            } finally {
                graphics.dispose();
            }

            int[] pixelBuffer = new int[width * height];
            result = pixelBuffer;
            BitmapPixels.readPixels(image, result);

            // Any source pixel whose alpha is 127 or more becomes opaque black, overwriting the
            // white plate; lower alpha keeps whatever was drawn.
            int color = Color.getBlack().toArgb(),
                pIndex = 0, alpha;
            {
                for(int pxl : pixelSource) {

                    alpha = (pxl >> 24) & 0xFF;
                    if (alpha >= 127) {
                        result[pIndex] = color;
                    }
                    ++pIndex;
                }
            }

        } finally {
            image.dispose();
        }

        return result;
    }

    /**
     * The cached decoded image serves only the exact native size; every other size is freshly
     * rendered on each call.
     */
    @Override
    public int[] readRow(int width, int height) {
        if (DEFAULT_SIZE.getWidth() == width && DEFAULT_SIZE.getHeight() == height) {
            return pixels;

        } else {
            return renderShape(width, height);
        }
    }

    /**
     * Lays out the fixed text lines as a path centred in the 200x200 space and rotated 45 degrees
     * about its centre, filling lineRects with each line's unrotated bounding box. Returns null
     * when no font can be loaded.
     */
    private static GraphicsPath buildTextPath(Graphics graphics, List<RectangleF> lineRects) {

        String[] lines = new String[] { "Evaluation Only.",
            "Created with Aspose.Imaging.",
            "Copyright 2010 - 2025",
            "Sample Vendor Inc."
        };


        StringFormat format = new StringFormat();
        format.setAlignment((int)StringAlignment.Center);
        format.setLineAlignment((int)StringAlignment.Center);

        GraphicsPath defPath;
        // Single-element array lets loadFont hand back the created font.
        Font[] font = {null};

        // Cleared first so lineRects holds only this call's four line boxes, or nothing when the
        // method returns null.
        lineRects.clear();

        if (!loadFont(font)) {
            return null;
        }

        try {

            List<SizeF> linesF = new List<SizeF>();
            String curLine;
            SizeF bounds;

            float height = 0.0f;
            {

                for(String item : lines) {
                    curLine = item;

                    bounds = measureText(graphics, curLine, font[0], format);
                    linesF.add(bounds);

                    height += bounds.getHeight();
                }
            }

            {
                // Gap between lines is one twenty-fifth of the first line's height, used for all
                // three gaps; with four 16-high lines the total is 64 + 3*0.64 = 65.92, rounded by
                // MathUtil.round.
                float margin = linesF.get_Item(0).getHeight() / 25f;
                height += margin * (linesF.size() - 1);

                height = (float)MathUtil.round(height);
            }

            SizeF resolution = DEFAULT_SIZE_F.Clone();
            PointF location = new PointF(resolution.getWidth() / 2, resolution.getHeight() / 2);

            defPath = new GraphicsPath();
            // Starts the first line half the block height above the centre plus one gap; with a
            // height of 66 that is 100 - 33 + 0.64 = 67.64.
            float currentHeight = location.getY() - height / 2.0f + linesF.get_Item(0).getHeight() / 25f;

            GraphicsPath lineBuffer;
            for(int index = 0; index < lines.length; ++index) {
                curLine = lines[index];

                bounds = linesF.get_Item(index);

                // A line wider than 200 gets its layout box widened evenly on both sides, so a
                // 230-wide line gets x = -15 and width 230 and stays centred instead of being
                // clipped.
                float diff = bounds.getWidth() - resolution.getWidth();
                RectangleF lnBnd = new RectangleF(0.0f, currentHeight, resolution.getWidth(), bounds.getHeight());
                if (diff > 0f) {
                    lnBnd.setX(lnBnd.getX() - diff / 2f);
                    lnBnd.setWidth(lnBnd.getWidth() + diff);
                }

                lineBuffer = new GraphicsPath();

                // Style 0 with the font size in points as em size adds the glyph outlines centred
                // in the line box by the centred StringFormat.
                lineBuffer.addString(curLine, font[0].getFontFamily(), 0, font[0].getSizeInPoints(), lnBnd, format);

                defPath.addPath(lineBuffer, false);

                // Bounds are taken before the rotation below, so they describe the upright layout.
                lineRects.addItem(lineBuffer.getBoundingBox().Clone());

                // Advances by this line's height plus the same gap used in the block height.
                currentHeight += bounds.getHeight() + linesF.get_Item(0).getHeight() / 25f;
            }

            // Rotation about the layout centre (100, 100) keeps the tilted text centred in the
            // square.
            Matrix rotateTransform = new Matrix();
            rotateTransform.rotateAt(45f, location);

            defPath.transform(rotateTransform);

        } finally {

            // The font is needed only for layout; the path keeps outlines, not the font.
            if (font[0] != null) {
                font[0].dispose();
            }
        }

        return defPath;
    }

    /**
     * Unpacks every long into eight bytes, so the stream is encodedData.length * 8 bytes,
     * including those of the final zero entry.
     */
    private static MemoryStream createDataStream() {

        byte[] buffer = new byte[encodedData.length * 8];
        IntByteCopier.ArrayCopy.copy(encodedData, buffer);

        return new MemoryStream(buffer);
    }

    /**
     * Measures text by laying it out in a 1000x1000 box and taking the bounds of a character range
     * covering the whole string.
     */
    private static SizeF measureText(Graphics graphics, String text, Font font, StringFormat format) {

        // The supplied format is modified by setting its measurable ranges, so the shared layout
        // format also carries them afterwards.
        format = format != null ? format : new StringFormat();

        RectangleF intBounds = new RectangleF(0f, 0f, 1e3f, 1e3f);
        // A range from 0 spanning the full length yields one region covering the whole string; an
        // empty string gives a zero-length range.
        format.setMeasurableCharacterRanges(new CharacterRange[]{ new CharacterRange(0, text.length()) });

        Region[] region = graphics.measureCharacterRanges(text, font, intBounds, format);
        // Only the size of the region's bounds is used; its position in the box is discarded.
        region[0].getBounds(graphics).CloneTo(intBounds);

        return intBounds.getSize();
    }

    /**
     * Builds a rounded rectangle from four quarter arcs of the given radius, joined by
     * closeFigure; a radius of 0 gives a plain rectangle.
     */
    private static GraphicsPath createRoundedPath(RectangleF sourceRect, float cornerRadius) {
        // Arcs are drawn inside a diameter-sized square; for a 2.449 radius that is a 4.898 square
        // moved to each corner in turn.
        float diameter = cornerRadius * 2;
        RectangleF arcRect = new RectangleF(sourceRect.getX(), sourceRect.getY(), diameter, diameter);

        GraphicsPath path = new GraphicsPath();

        // Zero radius is handled apart so no degenerate zero-size arcs are added.
        if (cornerRadius == 0f) {

            path.addRectangle(sourceRect.Clone());

        } else {

            // Top-left arc sweeps 90 degrees from 180 to 270, so the four arcs run clockwise from
            // the left edge.
            path.addArc(arcRect, 180, 90f);

            // top right arc
            arcRect.setX(sourceRect.getRight() - diameter);
            path.addArc(arcRect, 270, 90f);

            // bottom right arc
            arcRect.setY(sourceRect.getBottom() - diameter);
            path.addArc(arcRect, 0, 90f);

            // bottom left arc
            arcRect.setX(sourceRect.getLeft());
            path.addArc(arcRect, 90, 90f);

            // Closing connects the last arc back to the first with a straight segment.
            path.closeFigure();
        }

        return path;
    }

    /**
     * Tries a fixed list of family names in order and keeps the first font whose constructor does
     * not throw, at 14 points regular. Stores it in font[0] and returns whether one was created.
     */
    private static boolean loadFont(Font[] font) {

        String[] fontNames = new String[]{

            "Arial",
            "Microsoft Sans Serif",
            "Sans Serif",
            "Helvetica",
            "Times New Roman"
        };

        font[0] = null;
        for (String fontName : fontNames) {
            try {
                // A RuntimeException for one name only moves on to the next name in the list.
                font[0] = new Font(fontName, FONT_SIZE, (int) FontStyle.Regular, (int) GraphicsUnit.Point);

            } catch (RuntimeException ex) {
            }

            if (font[0] != null) {
                break;
            }
        }

        // Debug check only; callers must still handle the false return.
        Debug.assertTrue(font[0] != null);
        return font[0] != null;
    }
}
