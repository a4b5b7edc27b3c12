/*
 * Copies a file into a folder under the same name with java.nio, overwriting an existing copy.
 */
package lib.io.files.tools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File copying for the status saver.
 */
public class FileCopier {

    // Copies the file into the directory under its own name, replacing a file of that name.
    public static void copyToDirectory(File source, File directory) throws IOException {
        // The result of mkdirs is ignored; a folder that cannot be used surfaces as an IOException
        // from Files.copy.
        directory.mkdirs();
        Files.copy(source.toPath(), new File(directory, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
