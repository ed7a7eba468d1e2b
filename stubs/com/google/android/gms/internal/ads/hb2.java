// Stand-in for the base of the ads' protobuf messages: keeps fields by number and writes them as
// number byte, then int, long, or length-prefixed bytes (lists: count, then items).
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class hb2 implements Cloneable {
    public TreeMap<Integer, Object> fields = new TreeMap<>();

    public byte[] F() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            for (Map.Entry<Integer, Object> field : fields.entrySet()) {
                // Unlike the protobuf wire format, no wire type shares this byte and field numbers
                // above 255 wrap; ints and longs are fixed-width big-endian, not varints, so a
                // protobuf parser cannot read the output.
                out.writeByte(field.getKey());
                write(out, field.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static void write(DataOutputStream out, Object value) throws IOException {
        if (value instanceof Integer) {
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeLong((Long) value);
        } else if (value instanceof List) {
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                write(out, item);
            }
        } else {
            byte[] data = value instanceof ea2 ? ((ea2) value).bytes
                    : value instanceof hb2 ? ((hb2) value).F() : value.toString().getBytes(StandardCharsets.UTF_8);
            out.writeInt(data.length);
            out.write(data);
        }
    }

    hb2 copy() {
        try {
            hb2 copy = (hb2) clone();
            copy.fields = new TreeMap<>(fields);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
