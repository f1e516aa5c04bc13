/*
 * Prepares an Android app for a plain-JVM compile and Robolectric tests in one pass, with main
 * driving every step in a fixed order. Sources are staged first, then each AAR is unpacked (unzip,
 * jarsOf, isClassEntry, patchRes) and inspected (manifestPackage, hasFiles), and assets are merged
 * with copyTree. writeIds then declares every new id, and only after that does aapt run over the
 * collected res directories. deleteTree empties each generated directory before it is refilled;
 * the per-AAR unpack is the only output kept across runs, guarded by a marker file.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before compiling (generate-sources).
 * 1. Stages src/main/java into target/staged-src, leaving out the files the pom lists as not compiling yet.
 * 2. Unpacks every AAR that copy-dependencies put in target/aar-files, puts its classes into
 *    target/classes and patches its res/ for aapt v1.
 * 3. Runs Debian's aapt over src/main/res and every AAR's res/: R classes for the app and each library
 *    package, and the resource APK that Robolectric reads (com/android/tools/test_config.properties).
 * Arguments: project base directory, build directory, then the left-out source files (whitespace separated,
 * relative to src/main/java).
 */
public class AndroidRes {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        Set<String> leftOut = new HashSet<>();
        // Every argument after the second may hold several names. They are split on whitespace and
        // empty pieces are dropped, so " a/B.java  c/D.java " yields two names and a blank
        // argument adds none.
        for (int i = 2; i < args.length; i++) {
            for (String s : args[i].trim().split("\\s+")) {
                if (!s.isEmpty()) leftOut.add(s);
            }
        }
        stageSources(base.resolve("src/main/java"), target.resolve("staged-src"), leftOut);

        Path aarFiles = target.resolve("aar-files");
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Path assets = target.resolve("merged-assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        List<Path> aarList = new ArrayList<>();
        if (Files.isDirectory(aarFiles)) {
            try (Stream<Path> s = Files.walk(aarFiles)) {
                // Sorting fixes the order AARs are handled in, which decides whose asset wins on a
                // shared path and the order of library res directories on the aapt command line.
                s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aarList::add);
            }
        }
        for (Path aar : aarList) {
            Path rel = aarFiles.relativize(aar);
            // repository layout: group/dirs/artifact/version/file.aar
            int n = rel.getNameCount();
            // Example: rel = a/b/lib/2.1/lib-2.1.aar gives n = 5, artifact = lib (third name from
            // the end) and group = a.b (everything before it), so the unpack directory is
            // aars/a.b_lib; the version is not part of the name.
            String artifact = rel.getName(n - 3).toString();
            String group = rel.subpath(0, n - 3).toString().replace('/', '.');
            Path dir = aars.resolve(group + "_" + artifact);
            Path done = dir.resolve(".unpacked");
            // An AAR is unpacked again only when its marker is missing or older than the AAR file;
            // otherwise the earlier unpack, including its patched res/, is reused.
            if (!Files.exists(done) || Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(dir);
                unzip(aar, dir, null);
                for (Path jar : jarsOf(dir)) {
                    unzip(jar, classes, AndroidRes::isClassEntry);
                }
                patchRes(dir.resolve("res"));
                // Written last, so a run that stops part way leaves no marker and the AAR is
                // unpacked again next time; only the marker's timestamp is compared, not the path
                // it holds.
                Files.writeString(done, aar.toString());
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            boolean hasRes = Files.isDirectory(dir.resolve("res")) && hasFiles(dir.resolve("res"));
            Path rTxt = dir.resolve("R.txt");
            boolean hasR = Files.exists(rTxt) && Files.size(rTxt) > 0;
            if (hasRes) resDirs.add(dir.resolve("res"));
            // A library gets its own R class only when its manifest names a package and it has
            // resources or a non-empty R.txt.
            if (pkg != null && (hasRes || hasR)) packages.add(pkg);
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets);
        }
        Path appAssets = base.resolve("src/main/assets");
        // Copied after every library with overwrite, so an app asset replaces any library asset at
        // the same relative path.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        String appPackage = manifestPackage(manifest);
        // The app's package already gets its R class through -M, so only library packages are left
        // for --extra-packages.
        packages.remove(appPackage);

        Path appRes = base.resolve("src/main/res");
        Path ids = target.resolve("aapt-ids");
        // Must run before aapt: the generated ids directory becomes the last -S entry, so every
        // @+id/ name exists before any @id/ reference to it is compiled.
        writeIds(ids, appRes, resDirs);

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -m writes R.java into package directories under -J, -f overwrites an existing
        // resources.ap_, and --auto-add-overlay accepts a resource found only in a later -S
        // directory instead of rejecting it.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "-A", assets.toString()));
        // aapt gives precedence to the first -S directory that defines a resource, so app
        // resources override library resources of the same name.
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        cmd.add("-S");
        cmd.add(ids.toString());
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed; command in " + target.resolve("aapt-command.txt"));

        Path config = target.resolve("generated-test-resources/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    /**
     * Copies every regular file under src to the same relative path under out, except files whose
     * path relative to src equals a left-out name exactly. The names are compared as strings, so
     * they must use the platform separator and match case. A name that matched nothing is reported
     * but does not stop the build.
     */
    static void stageSources(Path src, Path out, Set<String> leftOut) throws IOException {
        deleteTree(out);
        Files.createDirectories(out);
        Set<String> seen = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString();
                if (leftOut.contains(rel)) {
                    seen.add(rel);
                    continue;
                }
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
            }
        }
        for (String s : leftOut) {
            if (!seen.contains(s)) System.err.println("[AndroidRes] left-out file not found: " + s);
        }
        System.out.println("[AndroidRes] sources left out of the build: " + seen.size());
    }

    /**
     * Signature files under META-INF are matched case-insensitively, so META-INF/CERT.rsa is
     * dropped. module-info.class is dropped at the root or in any directory, such as
     * META-INF/versions/9/. Every other entry, resources and manifests included, is kept.
     */
    static boolean isClassEntry(String name) {
        String upper = name.toUpperCase();
        if (upper.startsWith("META-INF/") && (upper.endsWith(".SF") || upper.endsWith(".RSA") || upper.endsWith(".DSA"))) {
            return false;
        }
        return !name.equals("module-info.class") && !name.endsWith("/module-info.class");
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    interface EntryFilter {
        boolean accept(String name);
    }

    /**
     * Extracts every file entry of zip under dest, passing each entry name to filter unless filter
     * is null. Directory entries are skipped because parents are created per file. An existing
     * file at the same path is truncated and overwritten, so later jars win.
     */
    static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = z.getNextEntry()) != null) {
                if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) continue;
                // An entry whose normalized path falls outside dest, such as ../x, is skipped
                // rather than written.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                try (OutputStream o = Files.newOutputStream(out)) {
                    z.transferTo(o);
                }
            }
        }
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

    /** aapt v1 does not know the aapt2-era forms: {@code <id name=…/>} and formats on android: attrs in styleables. */
    static void patchRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml")
                    && p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                // Example: <id name="toolbar"/> becomes <item type="id" name="toolbar"/>; an id
                // whose first attribute is not name is left unmatched.
                String patched = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                Matcher m = ATTR_TAG.matcher(patched);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String tag = m.group();
                    // Only tags naming an android: attribute lose their format, wherever the tag
                    // appears in the file: <attr name="android:textColor" format="color"/> becomes
                    // <attr name="android:textColor"/>. Attributes the library defines itself keep
                    // theirs.
                    if (tag.contains("name=\"android:")) tag = FORMAT.matcher(tag).replaceAll("");
                    m.appendReplacement(sb, Matcher.quoteReplacement(tag));
                }
                m.appendTail(sb);
                patched = sb.toString();
                if (!patched.equals(text)) Files.writeString(f, patched, StandardCharsets.UTF_8);
            }
        }
    }

    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    /** Every @+id/ name declared up front, so forward @id/ references resolve in aapt v1. */
    static void writeIds(Path out, Path appRes, List<Path> resDirs) throws IOException {
        // Sorted and deduplicated, so an id used in several files appears once and ids.xml is
        // identical between runs.
        Set<String> names = new TreeSet<>();
        List<Path> all = new ArrayList<>(resDirs);
        if (Files.isDirectory(appRes)) all.add(appRes);
        for (Path r : all) {
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                    Matcher m = NEW_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) names.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String n : names) sb.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
        sb.append("</resources>\n");
        deleteTree(out);
        Files.createDirectories(out.resolve("values"));
        Files.writeString(out.resolve("values/ids.xml"), sb.toString());
    }

    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    /**
     * Returns the first package="..." value found anywhere in the text, or null when the file is
     * missing or has none; the file is searched as text, not parsed as XML.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path dest = to.resolve(from.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse sorting lists children before their parents (dir/a/b, then dir/a, then dir),
            // so each directory is already empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
