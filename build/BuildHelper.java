/*
 * Prepares generated inputs before compilation, and main runs the steps in a fixed order. It
 * mirrors the sources, then unpacks the archives; unpacking fills the resource-directory and
 * package lists that makeR hands to aapt. It then writes the test properties and finally the
 * rewritten plugin jar. The static base and target paths are set at the top of main, and every
 * other method resolves against them, so main must run first. Most steps skip work already done:
 * unchanged sources are not recopied, a marked archive is not unzipped again, R is recompiled only
 * when aapt's output differs, and an existing plugin jar is kept.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * The build's helper, run by Maven in generate-sources (java BuildHelper.java ...):
 * syncs src/main/java less the files in excluded.txt into target/build-src, unpacks the AARs
 * (res for aapt, classes into target/classes or target/test-classes), runs Debian's aapt to make R
 * for the app, for com.quasanex.app.huov7 and for each library with resources, compiles R, writes
 * Robolectric's test_config.properties and readies the Kotlin Android Extensions plugin.
 * Arguments: project dir, AAR paths, test AAR paths, kotlin-android-extensions jar.
 */
public class BuildHelper {
    /**
     * The framework resource package aapt links against with -I, so references to android:
     * resources and attributes resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<String> aars = split(args[1]);
        List<String> testAars = split(args[2]);
        // Archives already on the main list are dropped from the test list, so their classes go
        // only into target/classes and are not unpacked a second time into test-classes.
        testAars.removeAll(aars);
        syncSources();
        List<Path> res = new ArrayList<>();
        // The app's own package is listed first; unpack appends each library's manifest package,
        // and makeR joins them for --extra-packages so aapt writes an R class in each.
        List<String> packages = new ArrayList<>(List.of("com.quasanex.app.huov7"));
        for (String aar : aars) unpack(Paths.get(aar), target.resolve("classes"), res, packages);
        // Test archives pass null lists, so their resources are neither linked nor given R
        // classes; only their classes are extracted.
        for (String aar : testAars) unpack(Paths.get(aar), target.resolve("test-classes"), null, null);
        makeR(res, packages);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The properties point the test runner at the manifest and at the resources.ap_ file that
        // makeR has aapt write with -F.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.jisheng.yxq\n");
        rewritePlugin(Paths.get(args[3]), target.resolve("kotlin-android-extensions.jar"));
    }

    /**
     * Splits a list joined by the platform separator, e.g. "a.aar:b.aar" on Unix gives [a.aar,
     * b.aar]; blank pieces are dropped, so an empty argument yields an empty list, which is
     * mutable so main can call removeAll on it.
     */
    static List<String> split(String paths) {
        return Arrays.stream(paths.split(File.pathSeparator)).filter(s -> !s.isBlank())
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /** target/build-src = src/main/java less excluded.txt, and stubs/; only changed files are copied. */
    static void syncSources() throws IOException {
        Path out = target.resolve("build-src");
        // Collects the relative path of every file either pass keeps; any other file under
        // build-src is then deleted, so a removed or newly excluded source also leaves the copy.
        Set<Path> wanted = new HashSet<>();
        sync(base.resolve("src/main/java"), out, wanted, true);
        // Stubs are synced second into the same tree, so a stub with the same relative path as a
        // source file is what ends up in the copy.
        if (Files.isDirectory(base.resolve("stubs"))) sync(base.resolve("stubs"), out, wanted, false);
        // Created before the walk because Files.walk throws on a missing directory.
        if (!Files.exists(out)) Files.createDirectories(out);
        try (Stream<Path> files = Files.walk(out)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (!wanted.contains(out.relativize(file))) Files.delete(file);
            }
        }
    }

    static void sync(Path src, Path out, Set<Path> wanted, boolean useExclusions) throws IOException {
        List<PathMatcher> excluded = new ArrayList<>();
        // excluded.txt is read on every call, so it must exist even for the stubs pass; text after
        // # is dropped and blank lines are skipped.
        for (String line : Files.readAllLines(base.resolve("excluded.txt"))) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty() && useExclusions) excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
        }
        try (Stream<Path> files = Files.walk(src)) {
            // A plain loop over the stream's iterator lets the body throw IOException, which a
            // forEach lambda could not.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(file);
                if (excluded.stream().anyMatch(m -> m.matches(rel))) continue;
                wanted.add(rel);
                Path copy = out.resolve(rel);
                // A file whose bytes already match is not rewritten, so its modification time
                // stays and tools that go by timestamps see no change.
                if (Files.exists(copy) && Arrays.equals(Files.readAllBytes(copy), Files.readAllBytes(file))) continue;
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Unzips an AAR's res/ and manifest once, and its classes.jar and libs/*.jar into classes. */
    static void unpack(Path aar, Path classes, List<Path> res, List<String> packages) throws IOException {
        // The extraction folder is named after the archive file without .aar, e.g. foo-1.2.aar
        // goes to target/aar/foo-1.2.
        Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        Path done = dir.resolve(".done");
        // The marker is written only after every entry was handled, so a run that stops with an
        // exception extracts the whole archive again next time.
        if (!Files.exists(done)) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    if (name.startsWith("res/") || name.equals("AndroidManifest.xml")) {
                        Path to = dir.resolve(name);
                        Files.createDirectories(to.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                        }
                        // The two replacements cover format before and after name, e.g. <attr
                        // name="android:textSize" format="dimension"/> becomes <attr
                        // name="android:textSize"/>.
                        if (name.matches("res/values.*\\.xml")) {
                            // aapt v1 refuses a format on a reference to an android: attribute.
                            String xml = Files.readString(to);
                            Files.writeString(to, xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1"));
                        }
                    } else if (name.equals("classes.jar") || name.matches("libs/[^/]+\\.jar")) {
                        // The nested jar is read as a stream from the outer zip, and only its
                        // .class entries are written out.
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                                if (c.isDirectory() || !c.getName().endsWith(".class")) continue;
                                Path to = classes.resolve(c.getName());
                                Files.createDirectories(to.getParent());
                                // Copying from a ZipInputStream stops at the end of the current
                                // entry, so the loop can go on to the next one.
                                Files.copy(jar, to, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
            // Created even when the archive held no res or manifest, so the marker can still be
            // written.
            Files.createDirectories(dir);
            Files.writeString(done, "");
        }
        Path resDir = dir.resolve("res");
        // Only archives with a res directory are linked, and their manifest must then exist; if it
        // has no package attribute, the resources still join the overlay but no extra R package is
        // added.
        if (res != null && Files.isDirectory(resDir)) {
            res.add(resDir);
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
        }
    }

    /** Runs aapt; when R changed, compiles it into target/classes and drops javac's stale state. */
    static void makeR(List<Path> res, List<String> packages) throws Exception {
        // aapt writes into r-new first so the result can be compared with the previous
        // generated-sources/r before anything is replaced.
        Path fresh = target.resolve("r-new"), rDir = target.resolve("generated-sources/r");
        delete(fresh);
        Files.createDirectories(fresh);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString()));
        for (Path r : res) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        cmd.addAll(List.of("-J", fresh.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's messages to the build's own output; a non-zero exit stops the
        // build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Skipping needs both the compiled R.class and an identical tree, so after target/classes
        // is cleaned R is recompiled even when aapt's output is unchanged.
        if (Files.exists(target.resolve("classes/com/jisheng/yxq/R.class")) && sameTree(fresh, rDir)) {
            delete(fresh);
            return;
        }
        delete(rDir);
        Files.createDirectories(rDir.getParent());
        Files.move(fresh, rDir);
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", target.resolve("classes").toString()));
        try (Stream<Path> files = Files.walk(rDir)) {
            files.filter(f -> f.toString().endsWith(".java")).forEach(f -> javac.add(f.toString()));
        }
        // The running JDK's compiler builds only the R sources into target/classes; null streams
        // leave its messages on the standard streams, and a non-zero result stops the build.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
            throw new IllegalStateException("R did not compile");
        }
        // R fields are compile-time constants that get inlined into the classes using them;
        // deleting the incremental state and Kotlin output forces those classes to be rebuilt
        // against the new values.
        delete(target.resolve("maven-status"));
        delete(target.resolve("kotlin-classes"));
    }

    /**
     * Compares the sorted relative paths of regular files, then their bytes; empty directories are
     * ignored, and a missing second tree counts as different.
     */
    static boolean sameTree(Path a, Path b) throws IOException {
        if (!Files.isDirectory(b)) return false;
        try (Stream<Path> fa = Files.walk(a); Stream<Path> fb = Files.walk(b)) {
            List<Path> la = fa.filter(Files::isRegularFile).map(a::relativize).sorted().collect(Collectors.toList());
            List<Path> lb = fb.filter(Files::isRegularFile).map(b::relativize).sorted().collect(Collectors.toList());
            if (!la.equals(lb)) return false;
            for (Path rel : la) {
                if (!Arrays.equals(Files.readAllBytes(a.resolve(rel)), Files.readAllBytes(b.resolve(rel)))) return false;
            }
            return true;
        }
    }

    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order lists children before their parent, so each directory is empty when it
            // is deleted; a missing path is a no-op.
            for (Path f : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    /**
     * The extensions plugin is built for the embeddable compiler (com.intellij shaded under
     * org.jetbrains.kotlin); the Maven plugin runs the plain one, so the names are put back.
     */
    static void rewritePlugin(Path from, Path to) throws IOException {
        // An existing output jar is kept as is, so a changed input jar is only picked up once the
        // output is removed.
        if (Files.exists(to)) return;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(from));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(to))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) data = rewriteClass(data);
                // A fresh entry with the same name is written, so ZipOutputStream works out size
                // and checksum for the possibly changed bytes.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    /**
     * Rewrites only the text entries of a class file's constant pool; other entries point into the
     * pool by index, so strings may change length without breaking them.
     */
    static byte[] rewriteClass(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number, then the minor and major version.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices run from 1 to count - 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // Tag 1 is a modified UTF-8 string, whose length prefix writeUTF recomputes;
                    // both the slash form of internal names and the dotted form are mapped, e.g.
                    // "org/jetbrains/kotlin/com/intellij/psi/PsiElement" becomes
                    // "com/intellij/psi/PsiElement".
                    String s = in.readUTF();
                    out.writeUTF(s.replace("org/jetbrains/kotlin/com/intellij", "com/intellij")
                            .replace("org.jetbrains.kotlin.com.intellij", "com.intellij"));
                    break;
                // Long and double entries take two pool slots, so i skips the unused one.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Four-byte entries: int and float values, and entries made of two two-byte
                // indices.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // A method handle is a one-byte kind followed by a two-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Entries holding a single two-byte index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag has an unknown length, so the rest of the pool cannot be read and
                // the build stops.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to it only by index, so it is copied byte for byte.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }
}
