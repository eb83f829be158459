package net.fenvinex.lastmile.riderplus;

/**
 * Written by hand in place of the one Gradle generates; it has only the fields the code reads.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "net.fenvinex.lastmile.riderplus";
}
