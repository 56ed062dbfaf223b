// Build step: rewrites the android.support.* references of the given AARs to AndroidX (Jetifier), in place.
// Run by tools/prepare-android.sh as: java -cp 'target/jetifier/*' tools/Jetify.java a.aar b.aar ...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // Each output goes beside its input as <name>.jetified and is moved over the input only
        // after every file is transformed, so an exception during the transform leaves all inputs
        // unchanged.
        Set<FileMapping> files = new HashSet<>();
        for (String arg : args) {
            files.add(new FileMapping(new File(arg), new File(arg + ".jetified")));
        }
        // The move below needs a .jetified file for every argument, including an AAR with nothing
        // to rewrite.
        processor.transform2(files, true, false);
        for (String arg : args) {
            // REPLACE_EXISTING is required because the input still exists. A path given twice
            // fails here on its second move, since its .jetified file was already moved.
            Files.move(new File(arg + ".jetified").toPath(), new File(arg).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
