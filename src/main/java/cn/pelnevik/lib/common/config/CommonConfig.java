package cn.pelnevik.lib.common.config;

/**
 * Settings the host app gives the common library. Toast mode 0 silences the library's toasts;
 * any other value (1 by default) shows them.
 */
public class CommonConfig {
    private static final CommonConfig INSTANCE = new CommonConfig();
    private final Settings settings = new Settings();

    public static CommonConfig getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        private int toastMode = 1;

        public int getToastMode() {
            return toastMode;
        }

        public void setToastMode(int toastMode) {
            this.toastMode = toastMode;
        }
    }
}
