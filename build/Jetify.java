/*
 * Lists the .aar files directly inside the folder given as the first argument and runs each
 * through a Jetifier processor built from the default config, skipping any whose manifest package
 * starts with androidx. The processor writes a sibling file ending in .jetified, and that file
 * then replaces the original AAR. packageOf supplies the package by matching a regex against
 * AndroidManifest.xml read from the archive.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

/**
 * Rewrites in place, with Jetifier, the AARs of a folder that still use the support library (as an
 * Android build does with android.enableJetifier), so that they run against AndroidX. AndroidX's own
 * AARs are left as they are. Usage: java -cp <jetifier-processor and its dependencies> Jetify.java <dir>
 */
public class Jetify {
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]*)\"");

    @SuppressWarnings("deprecation")
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // listFiles gives null when the path is not a readable directory; the loop then runs over
        // an empty array and nothing is changed.
        File[] aars = new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"));
        for (File aar : aars == null ? new File[0] : aars) {
            // A manifest with no package attribute yields an empty string, so that AAR is
            // processed; one declaring package androidx.core is skipped.
            if (packageOf(aar).startsWith("androidx.")) {
                continue;
            }
            File out = new File(aar.getPath() + ".jetified");
            processor.transform2(Set.of(new FileMapping(aar, out)), false, true);
            // The original is replaced only when the processor wrote output. Any exception ends
            // the run, and AARs already handled stay replaced.
            if (out.exists()) {
                Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("Jetified " + aar.getName());
            }
        }
    }

    private static String packageOf(File aar) throws Exception {
        try (ZipFile zip = new ZipFile(aar); InputStream in = zip.getInputStream(zip.getEntry("AndroidManifest.xml"))) {
            Matcher matcher = PACKAGE.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return matcher.find() ? matcher.group(1) : "";
        }
    }
}
