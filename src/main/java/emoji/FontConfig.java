package emoji;

/**
 * The emoji config of a font provider: the loader of its font metadata.
 */
public final class FontConfig {
    public final FontMetadataLoader loader;

    public FontConfig(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
