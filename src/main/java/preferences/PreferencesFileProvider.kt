/*
 * Wraps a file-producing function and checks, on each call, that the file it returns has the
 * extension preferences_pb.
 */
package preferences

import java.io.File

/**
 * A [java.io.File] producer that ensures the file ends with .preferences_pb.
 */
internal class PreferencesFileProvider(private val produceFile: () -> File) : () -> File {
    override fun invoke(): File {
        return produceFile().also { file ->
            val extension = file.name.substringAfterLast('.', "")
            check(extension == "preferences_pb") {
                "File extension for file: $file does not match required extension" +
                    " for Preferences file: preferences_pb"
            }
        }
    }
}
