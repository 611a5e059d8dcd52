/*
 * Build step (after scripts/aapt.sh unpacks the AAR classes): does for the libraries built against the old
 * support library what Gradle's Jetifier does on a phone build, pointing their class references at AndroidX.
 * Only arouter-api 1.5.2 needs it (ActivityCompat, ActivityOptionsCompat, Fragment). It rewrites the names
 * in the class files' constant pools in place.
 *   java scripts/Jetify.java <dir with .class files> ...
 */

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class Jetify {
    static final Map<String, String> NAMES = Map.of(
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            if (!Files.isDirectory(Path.of(dir))) continue;
            List<Path> classes;
            try (Stream<Path> walk = Files.walk(Path.of(dir))) {
                classes = walk.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path c : classes) {
                byte[] in = Files.readAllBytes(c);
                byte[] out = rewrite(in);
                if (out != null) Files.write(c, out);
            }
        }
    }

    /** The class with its constant pool's names mapped, or null when none changes. */
    static byte[] rewrite(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    String s = in.readUTF();
                    String t = map(s);
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 5, 6 -> {
                    out.writeLong(in.readLong());
                    i++;
                }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> {
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                }
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        if (!changed) return null;
        in.transferTo(out);
        out.flush();
        return buf.toByteArray();
    }

    static String map(String s) {
        if (!s.contains("android/support/v4/app/")) return s;
        for (Map.Entry<String, String> e : NAMES.entrySet()) {
            // a whole name: followed by ';' in a descriptor, or the end of a class name
            s = s.replace(e.getKey() + ";", e.getValue() + ";");
            if (s.equals(e.getKey())) s = e.getValue();
        }
        return s;
    }
}
