/*
 * A class that cannot be instantiated, holding the abstract OsInfo contract; subclasses supply its
 * three answers.
 */
package app.os;

/** The session's static data; OsData is its operating-system part. */
public final class SessionInfo {
  private SessionInfo() {}

  /** What OsData answers: the OS release, its code name, and whether the device is rooted. */
  public abstract static class OsInfo {
    public abstract String getOsRelease();

    public abstract String getOsCodeName();

    public abstract boolean isRooted();
  }
}
