/*
 * The four selectable options, with NONE first at ordinal zero.
 */
package app.ui.navigation.dialog;

public enum InstallSelection {
    NONE,
    KAKAO_NAVI,
    KAKAO_MAP,
    TMAP,
}
