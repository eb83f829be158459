/*
 * Declares two ways to get a screen view: by an id, or with no argument.
 */
package app.analytics.category;

import app.analytics.log.ScreenView;

public interface ScreenFactory {
    ScreenView createScreenById(String id);

    ScreenView createScreen();
}
