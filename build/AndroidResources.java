import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with the JDK's single-file
 * source launcher: java build/AndroidResources.java key=value ...
 *
 * 1. explodes every AAR of the main class path (order = Maven's resolution order) into aar/main/NNN-name,
 *    and every test-only AAR into aar/test/NNN-name; a support-library-era AAR (its classes name android.support.*
 *    and no androidx.*) is first rewritten to AndroidX by the jetifier (on this program's class path) into aar/jetified;
 * 2. copies classes.jar (+ libs/*.jar) of each main AAR into target/classes, of each test AAR into
 *    target/test-classes, so javac, kotlinc and surefire see them without any class-path tricks;
 * 3. rewrites the few aapt2-only resource idioms Debian's aapt v1 rejects;
 * 4. runs aapt v1 once: app res first, then the stand-ins' res (stubRes), then every AAR res dir in resolution order (first match wins),
 *    linked against the platform framework-res.apk, producing resources.ap_ and R.java for the app
 *    package plus every AAR package that has a non-empty R.txt and the extraRPackages (--extra-packages);
 * 5. compiles those R.java files straight into target/classes (kotlinc never has to parse them);
 * 6. writes com/android/tools/test_config.properties (Robolectric's build-system API) into
 *    target/test-classes.
 * Skips all work when its outputs are newer than every input.
 * 0. always first: mirrors the app sources (src/main/java) as symbolic links into appSources, leaving out
 *    the pom's exclusion list (one glob per line), so that kotlinc and javac compile the same set.
 */
public class AndroidResources {
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    mirrorSources();
    Path target = Paths.get(a.get("target"));
    Path classes = Paths.get(a.get("classes")), testClasses = Paths.get(a.get("testClasses"));
    Path manifest = Paths.get(a.get("manifest")), res = Paths.get(a.get("res")), stubRes = Paths.get(a.get("stubRes"));
    Path apk = target.resolve("resources.ap_");
    Path stamp = target.resolve("aar/.done");
    List<Path> mainAars = split(a.get("aars")), testAars = split(a.get("testAars"));

    List<Path> inputs = new ArrayList<>(mainAars);
    inputs.addAll(testAars);
    inputs.add(manifest);
    inputs.add(Paths.get(a.get("self")));
    for (Path r : List.of(res, stubRes, Paths.get(a.get("assets")))) if (Files.isDirectory(r)) try (Stream<Path> w = Files.walk(r)) { w.forEach(inputs::add); }
    long newest = 0;
    for (Path p : inputs) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() > newest && Files.exists(apk)
        && Files.exists(classes.resolve(a.get("package").replace('.', '/') + "/R.class"))
        && Files.exists(testClasses.resolve("com/android/tools/test_config.properties"))) {
      System.out.println("[android] resources up to date");
      return;
    }

    Path work = target.resolve("aar");
    deleteTree(work);
    List<Path> mainDirs = explode(jetify(mainAars, work.resolve("jetified")), work.resolve("main"));
    List<Path> testDirs = explode(testAars, work.resolve("test"));
    for (Path d : mainDirs) copyClasses(d, classes);
    for (Path d : testDirs) copyClasses(d, testClasses);

    // aapt v1 compatibility rewrites of library resources
    for (Path d : mainDirs) if (Files.isDirectory(d.resolve("res"))) normalize(d.resolve("res"));

    // packages that need an R class: every AAR whose R.txt is not empty
    Set<String> skip = new HashSet<>(split(a.getOrDefault("skipRPackages", ""), ","));
    String appPackage = a.get("package");
    LinkedHashSet<String> pkgs = new LinkedHashSet<>(split(a.getOrDefault("extraRPackages", ""), ","));
    for (Path d : mainDirs) {
      Path rtxt = d.resolve("R.txt");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
        if (m.find() && !m.group(1).equals(appPackage) && !skip.contains(m.group(1))) pkgs.add(m.group(1));
      }
    }

    Path rSrc = Paths.get(a.get("rSources"));
    deleteTree(rSrc);
    Files.createDirectories(rSrc);
    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-M", manifest.toString(), "-I", a.get("frameworkRes")));
    for (Path r : List.of(res, stubRes)) if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
    for (Path d : mainDirs) if (Files.isDirectory(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
    Path assets = Paths.get(a.get("assets"));
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    cmd.addAll(List.of("-J", rSrc.toString(), "-F", apk.toString()));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> out = new BufferedReader(new InputStreamReader(p.getInputStream())).lines()
        .filter(l -> !l.contains("libpng warning")).collect(Collectors.toList());
    int rc = p.waitFor();
    out.forEach(l -> System.out.println("[aapt] " + l));
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));

    // compile the generated R classes (they are large: keep them out of kotlinc's source roots)
    List<File> rFiles;
    try (Stream<Path> w = Files.walk(rSrc)) {
      rFiles = w.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
    }
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
      Files.createDirectories(classes);
      boolean ok = javac.getTask(null, fm, null, List.of("-nowarn", "-g:none", "--release", "8", "-d", classes.toString()),
          null, fm.getJavaFileObjectsFromFiles(rFiles)).call();
      if (!ok) throw new IllegalStateException("compiling R classes failed");
    }

    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPackage + "\n");
    Files.writeString(stamp, "");
    System.out.printf("[android] %d AARs (%d test), %d R packages, %s%n", mainAars.size(), testAars.size(), pkgs.size() + 1, apk);
  }

  static void mirrorSources() throws IOException {
    Path src = Paths.get(a.get("sources")), out = Paths.get(a.get("appSources"));
    List<PathMatcher> excludes = new ArrayList<>();
    for (String g : split(a.getOrDefault("excludes", ""), "\n"))
      if (!g.startsWith("#")) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
    deleteTree(out);
    int n = 0;
    try (Stream<Path> w = Files.walk(src)) {
      for (Path f : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = src.relativize(f);
        if (excludes.stream().anyMatch(m -> m.matches(rel))) continue;
        Files.createDirectories(out.resolve(rel).getParent());
        Files.createSymbolicLink(out.resolve(rel), f.toAbsolutePath());
        n++;
      }
    }
    System.out.printf("[android] %d source files in the build%n", n);
  }

  static List<Path> split(String s) {
    return split(s == null ? "" : s, File.pathSeparator).stream().map(Paths::get).collect(Collectors.toList());
  }

  static List<String> split(String s, String sep) {
    return Arrays.stream(s.split(Pattern.quote(sep))).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
  }

  static List<Path> explode(List<Path> aars, Path into) throws IOException {
    List<Path> dirs = new ArrayList<>();
    int i = 0;
    for (Path aar : aars) {
      Path dir = into.resolve(String.format("%03d-%s", i++, aar.getFileName().toString().replaceAll("\\.aar$", "")));
      unzip(Files.newInputStream(aar), dir, n -> true);
      dirs.add(dir);
    }
    return dirs;
  }

  /** Rewrites the AARs whose classes name android.support.* and no androidx.* to AndroidX (jetifier). */
  static List<Path> jetify(List<Path> aars, Path into) throws IOException {
    List<Path> out = new ArrayList<>();
    Set<FileMapping> todo = new LinkedHashSet<>();
    for (Path aar : aars) {
      Path to = aar;
      if (supportEra(aar)) {
        to = into.resolve(String.format("%03d-%s", todo.size(), aar.getFileName()));
        todo.add(new FileMapping(aar.toFile(), to.toFile()));
      }
      out.add(to);
    }
    if (!todo.isEmpty()) {
      Files.createDirectories(into);
      Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null,
          TimestampsPolicy.Companion.getKEEP_PREVIOUS()).transform2(todo, true, false);
      System.out.printf("[android] jetified %d AARs%n", todo.size());
    }
    return out;
  }

  static boolean supportEra(Path aar) throws IOException {
    boolean support = false, androidx = false;
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (!e.getName().equals("classes.jar")) continue;
        ZipInputStream jar = new ZipInputStream(z);
        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
          String s = new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1);
          support |= s.contains("android/support/");
          androidx |= s.contains("androidx/");
        }
      }
    }
    return support && !androidx;
  }

  static void copyClasses(Path aarDir, Path classes) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    if (Files.isDirectory(aarDir.resolve("libs")))
      try (Stream<Path> l = Files.list(aarDir.resolve("libs"))) { l.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
    for (Path jar : jars)
      unzip(Files.newInputStream(jar), classes,
          n -> !n.equals("module-info.class") && !n.startsWith("META-INF/versions/") && !n.equals("META-INF/MANIFEST.MF"));
  }

  static void unzip(InputStream in, Path dir, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || !keep.test(e.getName())) continue;
        Path f = dir.resolve(e.getName()).normalize();
        if (!f.startsWith(dir)) continue;
        Files.createDirectories(f.getParent());
        Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** aapt2 accepts these, aapt v1 does not. */
  static void normalize(Path res) throws IOException {
    List<Path> xml;
    try (Stream<Path> w = Files.walk(res)) { xml = w.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : xml) {
      String s = Files.readString(f), t;
      if (f.getParent().getFileName().toString().startsWith("values")) {
        t = s.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>")          // <id> shorthand
             .replaceAll("<font name=(\"[^\"]*\")>([^<]*)</font>", "<item type=\"font\" name=$1>$2</item>")  // <font> shorthand
             .replaceAll("(<attr )format=\"[^\"]*\" (name=\"android:[^\"]*\")", "$1$2")         // format on android: attrs
             .replaceAll("(<attr name=\"android:[^\"]*\") format=\"[^\"]*\"", "$1");            //   (either order)
      } else {
        t = s.replace("\"@id/", "\"@+id/");                                                   // forward id references
      }
      if (!t.equals(s)) Files.writeString(f, t);
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> w = Files.walk(p)) {
      for (Path f : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
