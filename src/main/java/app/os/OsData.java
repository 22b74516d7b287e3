/*
 * Holds an OS release string, a code name and a rooted flag as an immutable value behind the
 * SessionInfo.OsInfo getters. The constructor refuses null strings, which lets equals and hashCode
 * dereference them without checks.
 */
package app.os;

public final class OsData extends SessionInfo.OsInfo {
  public final String osRelease;
  public final String osCodeName;
  public final boolean rooted;

  public OsData(String osRelease, String osCodeName, boolean rooted) {
    if (osRelease == null) {
      throw new NullPointerException("Null osRelease");
    }
    this.osRelease = osRelease;
    if (osCodeName == null) {
      throw new NullPointerException("Null osCodeName");
    }
    this.osCodeName = osCodeName;
    this.rooted = rooted;
  }

  @Override
  public final boolean isRooted() {
    return rooted;
  }

  @Override
  public final String getOsCodeName() {
    return osCodeName;
  }

  @Override
  public final String getOsRelease() {
    return osRelease;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any OsInfo by its getters, not only OsData, so another implementation with the same
    // three values compares equal.
    if (o instanceof SessionInfo.OsInfo) {
      SessionInfo.OsInfo that = (SessionInfo.OsInfo) o;
      return osRelease.equals(that.getOsRelease())
          && osCodeName.equals(that.getOsCodeName())
          && rooted == that.isRooted();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds each field into the running value with XOR and the multiplier 1000003; true
    // contributes 1231 and false 1237, as Boolean.hashCode gives.
    return ((osRelease.hashCode() ^ 1000003) * 1000003 ^ osCodeName.hashCode()) * 1000003
        ^ (rooted ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return new StringBuilder("OsData{osRelease=").append(osRelease).append(", osCodeName=").append(osCodeName)
        .append(", isRooted=").append(rooted).append("}").toString();
  }
}
