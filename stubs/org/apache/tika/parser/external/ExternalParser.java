package org.apache.tika.parser.external;

import org.apache.tika.metadata.Metadata;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Tika's parser that runs an external tool: metadataPatterns map a pattern on the
 * tool's output to the metadata name its first group is stored under.
 */
public class ExternalParser {
    public final Map<Pattern, String> metadataPatterns = new HashMap<>();

    /** Reads the tool's output line by line and adds each pattern's match to the metadata. */
    public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                for (Map.Entry<Pattern, String> entry : parser.metadataPatterns.entrySet()) {
                    Matcher matcher = entry.getKey().matcher(line);
                    if (matcher.find()) {
                        metadata.add(entry.getValue(), matcher.group(1));
                    }
                }
            }
        } catch (IOException ignored) {
            // The tool's output ended early; what was read is kept.
        }
    }
}
