package model;

/** A codec output; config.targetClass is the class its surface feeds. */
public final class CodecInfo {
    public final Config config;

    public CodecInfo(Class<?> targetClass) {
        config = new Config(targetClass);
    }

    public static final class Config {
        public final Class<?> targetClass;

        public Config(Class<?> targetClass) {
            this.targetClass = targetClass;
        }
    }
}
