package app.core.framework.ui.theme;

/**
 * A screen that rebuilds itself when the theme changes.
 */
public interface ThemeAware {
    void onBeforeCreate();

    void onReload();
}
