/*
 * Immutable pair of an update type and an asset pack deletion flag, which
 * AppUpdateInfo.pendingIntentFor reads to choose an intent. Equality compares through the
 * UpdateOptions getters, so it matches any UpdateOptions holding the same two values. hashCode and
 * toString derive from the same pair.
 */
package app.update;

public final class AppUpdateOptions extends UpdateOptions {

    public final int updateType;

    public final boolean allowAssetPackDeletion;


    public AppUpdateOptions(int updateType, boolean allowAssetPackDeletion) {
        this.updateType = updateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean isAllowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final int getUpdateType() {
        return this.updateType;
    }

    @Override
    public final int hashCode() {
        int updateTypeHashCode = updateType;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        int packageNameHashCode = (allowAssetPackDeletion ? 1231 : 1237);
        // The product wraps around on int overflow; the hash only has to match for equal pairs.
        return (updateTypeHashCode ^ 1000003) * 1000003 ^ packageNameHashCode;
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        // Uses getters instead of fields so any UpdateOptions subclass with the same values
        // matches; null or an unrelated object falls through to false.
        if (obj instanceof UpdateOptions) {
            UpdateOptions options = (UpdateOptions) obj;

            int updateType = getUpdateType();
            int optionsUpdateType = options.getUpdateType();
            if (updateType != optionsUpdateType) {
                return false;
            }

            boolean allowPackageDeletion = isAllowAssetPackDeletion();
            boolean optionsAllowPackageDeletion = options.isAllowAssetPackDeletion();
            if (allowPackageDeletion != optionsAllowPackageDeletion) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public final String toString() {
        int updateType = this.updateType;
        boolean allowAssetPackDeletion = this.allowAssetPackDeletion;
        int length = "AppUpdateOptions{appUpdateType=".length();
        // This only sizes the builder up front; StringBuilder grows if the text turns out longer.
        int newStringLength = length + 65;
        StringBuilder result = new StringBuilder(newStringLength).
                append("AppUpdateOptions{appUpdateType=")
                .append(updateType);
        String allowAssetPackDeletion1 = ", allowAssetPackDeletion=";
        String concatenated = allowAssetPackDeletion1;
        // Example: type 1 with deletion false gives AppUpdateOptions{appUpdateType=1,
        // allowAssetPackDeletion=false}.
        result = result.append(concatenated).
                append(allowAssetPackDeletion).
                append("}");

        concatenated = result.toString();
        return concatenated;
    }

}
