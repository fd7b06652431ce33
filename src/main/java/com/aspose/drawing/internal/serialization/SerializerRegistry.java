/*
 * Builds the table of binary codecs that SerializerFactory uses. For each supported class,
 * registerSerializers gives the factory a Serializer that writes a value to a BinaryWriter and a
 * Deserializer that reads the same value back from a BinaryStreamReader. Each pair must agree
 * field by field and in the same order, because the stream carries no tags to resync on. Every
 * primitive is registered twice, once under its wrapper class and once under its primitive class,
 * and both entries use the same encoding. String and byte[] write a leading boolean presence flag
 * so that null survives a round trip; the other types write their fields bare.
 */
package com.aspose.drawing.internal.serialization;

import com.aspose.drawing.Point;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Uri;

/**
 * Holds only the static registration routine. Nothing is registered with the factory until
 * registerSerializers is called.
 */
public final class SerializerRegistry {

    /**
     * Private, so the class is never instantiated and is used only through its static method.
     */
    private SerializerRegistry() {
    }

    /**
     * Register serializers in SerializerFactory class
     */
    public static void registerSerializers() {

        {
            //Boolean
            SerializerFactory.register(Boolean.class,
                    new SerializerFactory.Serializer() {
                        // The wire form of a boolean is a single writeBoolean. The wrapper entry
                        // and the primitive entry write the same thing, so a value written under
                        // one class reads back under the other.
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // The factory passes the value as Object, so even a primitive boolean
                            // arrives boxed. TypeHelper.castTo converts it to the primitive before
                            // it is written.
                            writer.writeBoolean((TypeHelper.castTo(value, boolean.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            // The primitive result of readBoolean is autoboxed to Boolean to fit
                            // the Object return type.
                            return reader.readBoolean();
                        }
                    });

            //boolean
            SerializerFactory.register(boolean.class,
                    new SerializerFactory.Serializer() {
                        // Boolean.class and boolean.class are distinct Class objects, so the
                        // primitive needs its own entry even though its codec matches the
                        // wrapper's.
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            writer.writeBoolean((TypeHelper.castTo(value, boolean.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readBoolean();
                        }
                    });
        }

        {
            //Character
            SerializerFactory.register(Character.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // A char is one writeChar, and the deserializer must stay a single
                            // readChar so the stream position lines up for whatever follows.
                            writer.writeChar((TypeHelper.castTo(value, char.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readChar();
                        }
                    });

            //char
            SerializerFactory.register(char.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // This must stay identical to the Character entry, or a value written
                            // under one class would not read back under the other.
                            writer.writeChar((TypeHelper.castTo(value, char.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readChar();
                        }
                    });
        }

        {
            //Byte
            SerializerFactory.register(Byte.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // castTo narrows the boxed value to a primitive byte, and readByte
                            // below mirrors it.
                            writer.writeByte((TypeHelper.castTo(value, byte.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readByte();
                        }
                    });

            //byte
            SerializerFactory.register(byte.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            writer.writeByte((TypeHelper.castTo(value, byte.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readByte();
                        }
                    });
        }

        {
            //Short
            SerializerFactory.register(Short.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // A short uses writeShort and readShort, paired the same way for the
                            // wrapper and the primitive.
                            writer.writeShort((TypeHelper.castTo(value, short.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readShort();
                        }
                    });

            //short
            SerializerFactory.register(short.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            writer.writeShort((TypeHelper.castTo(value, short.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readShort();
                        }
                    });
        }

        {
            //Integer
            SerializerFactory.register(Integer.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // Integer and int both encode with writeInt. Change the two entries
                            // together to keep them interchangeable on the wire.
                            writer.writeInt((TypeHelper.castTo(value, int.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readInt();
                        }
                    });

            //int
            SerializerFactory.register(int.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            writer.writeInt((TypeHelper.castTo(value, int.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readInt();
                        }
                    });
        }

        {
            //Long
            SerializerFactory.register(Long.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // Long and long both encode with writeLong and decode with readLong.
                            writer.writeLong((TypeHelper.castTo(value, long.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readLong();
                        }
                    });

            //long
            SerializerFactory.register(long.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            writer.writeLong((TypeHelper.castTo(value, long.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readLong();
                        }
                    });
        }

        {
            //Float
            SerializerFactory.register(Float.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // A float is written with writeFloat and is not widened, so a Float
                            // reads back as a Float and not as a Double.
                            writer.writeFloat((TypeHelper.castTo(value, float.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readFloat();
                        }
                    });

            //float
            SerializerFactory.register(float.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            writer.writeFloat((TypeHelper.castTo(value, float.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readFloat();
                        }
                    });
        }

        {
            //Double
            SerializerFactory.register(Double.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // Double and double both use writeDouble and readDouble.
                            writer.writeDouble((TypeHelper.castTo(value, double.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readDouble();
                        }
                    });

            //double
            SerializerFactory.register(double.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            writer.writeDouble((TypeHelper.castTo(value, double.class)));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readDouble();
                        }
                    });
        }

        {
            //Uri
            SerializerFactory.register(Uri.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // The Uri encoding is left entirely to writeUri, and no presence flag
                            // is written here. readUri must consume exactly what writeUri
                            // produced.
                            writer.writeUri(TypeHelper.castTo(value, Uri.class));
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            return reader.readUri();
                        }
                    });
        }

        {
            //String
            SerializerFactory.register(String.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // A null string is encoded as just the flag false with no body, so the
                            // reader stops after one boolean.
                            if (value == null) {
                                writer.writeBoolean(false);
                                return;
                            }

                            // The flag true marks that a string body follows. The deserializer
                            // reads this flag first to decide whether to call readString.
                            writer.writeBoolean(true);

                            // This is a plain cast rather than TypeHelper.castTo, so a value that
                            // is not a String throws ClassCastException here.
                            writer.writeString((String) value);
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            // A false flag means the writer saw null, so null is returned without
                            // reading a string.
                            if (!reader.readBoolean()) {
                                return null;
                            }

                            return reader.readString();
                        }
                    });
        }

        {
            //byte array
            SerializerFactory.register(byte[].class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // A null array becomes a lone false flag, the same scheme as String.
                            if (value == null) {
                                writer.writeBoolean(false);
                                return;
                            }

                            writer.writeBoolean(true);

                            // castArrayTo yields the byte[] whose length and contents are both
                            // written.
                            byte[] bytes = TypeHelper.castArrayTo(value, byte[].class);
                            // The length prefix tells the reader how many bytes to take. For {7,
                            // 8, 9} the stream holds true, then 3, then the bytes 7, 8, 9. An
                            // empty array writes true and 0 with no payload, which stays distinct
                            // from null.
                            writer.writeInt(bytes.length);
                            writer.writeBytes(bytes);
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            if (!reader.readBoolean()) {
                                return null;
                            }

                            // The inner readInt is evaluated before readBytes runs, so the length
                            // prefix is consumed first and exactly that many bytes follow.
                            return reader.readBytes(reader.readInt());
                        }
                    });
        }

        {
            //Point
            SerializerFactory.register(Point.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // A Point writes no presence flag, just two ints with X first and Y
                            // second.
                            Point pt = TypeHelper.castTo(value, Point.class);
                            writer.writeInt(pt.getX());
                            writer.writeInt(pt.getY());
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            // Separate locals keep X read before Y, matching the write order.
                            int x = reader.readInt();
                            int y = reader.readInt();
                            return new Point(x, y);
                        }
                    });
        }

        {
            //FloatPoint
            SerializerFactory.register(FloatPoint.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // Same layout as Point but with two floats, X then Y.
                            FloatPoint pt = TypeHelper.castTo(value, FloatPoint.class);
                            writer.writeFloat(pt.getX());
                            writer.writeFloat(pt.getY());
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            float x = reader.readFloat();
                            float y = reader.readFloat();
                            return new FloatPoint(x, y);
                        }
                    });
        }

        {
            //Size
            SerializerFactory.register(Size.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // Width is written before height. The deserializer relies on that
                            // order.
                            Size size = TypeHelper.castTo(value, Size.class);
                            writer.writeInt(size.getWidth());
                            writer.writeInt(size.getHeight());
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            // Reads width then height, mirroring the serializer.
                            int width = reader.readInt();
                            int height = reader.readInt();
                            return new Size(width, height);
                        }
                    });
        }

        {
            //SizeF
            SerializerFactory.register(SizeF.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // SizeF uses the Size layout with floats in place of ints.
                            SizeF size = TypeHelper.castTo(value, SizeF.class);
                            writer.writeFloat(size.getWidth());
                            writer.writeFloat(size.getHeight());
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            float width = reader.readFloat();
                            float height = reader.readFloat();
                            return new SizeF(width, height);
                        }
                    });
        }

        {
            //RectangleInt
            SerializerFactory.register(RectangleInt.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // The rectangle is stored as left, top, width and height, not as right
                            // and bottom. A rectangle at (10, 20) of size 30 by 40 writes 10, 20,
                            // 30, 40.
                            RectangleInt rect = TypeHelper.castTo(value, RectangleInt.class);
                            writer.writeInt(rect.getLeft());
                            writer.writeInt(rect.getTop());
                            writer.writeInt(rect.getWidth());
                            writer.writeInt(rect.getHeight());
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            // The four ints are read back in the same order and passed straight to
                            // the (left, top, width, height) constructor.
                            int left = reader.readInt();
                            int top = reader.readInt();
                            int width = reader.readInt();
                            int height = reader.readInt();
                            return new RectangleInt(left, top, width, height);
                        }
                    });
        }

        {
            //RectangleF
            SerializerFactory.register(RectangleF.class,
                    new SerializerFactory.Serializer() {
                        @Override
                        public void invoke(Object value, BinaryWriter writer) {
                            // RectangleF follows the RectangleInt layout with floats: x, y, width,
                            // height.
                            RectangleF rect = TypeHelper.castTo(value, RectangleF.class);
                            writer.writeFloat(rect.getX());
                            writer.writeFloat(rect.getY());
                            writer.writeFloat(rect.getWidth());
                            writer.writeFloat(rect.getHeight());
                        }
                    },
                    new SerializerFactory.Deserializer() {
                        @Override
                        public Object invoke(BinaryStreamReader reader) {
                            // The read order must match the four writes above, or the fields would
                            // shift into the wrong slots.
                            float x = reader.readFloat();
                            float y = reader.readFloat();
                            float width = reader.readFloat();
                            float height = reader.readFloat();
                            return new RectangleF(x, y, width, height);
                        }
                    });
        }
    }
}
