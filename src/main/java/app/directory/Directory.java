/*
 * Describes one media folder for a picker: an id, a display name, a cover path and its images.
 * Folders sort by name, and two folders are equal when both id and name match. Folders whose
 * bucketId is empty never equal any other instance, so they stay distinct in sets and maps, while
 * hashCode still gives them a value from the name.
 */
package app.directory;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class Directory implements Comparable {

    public String bucketId;

    public String name;

    public String path;

    public ArrayList images = new ArrayList<>();

    @Override
    public final int compareTo(@NonNull Object o) {
        Directory entity = (Directory) o;
        // Stays 1 when the name comparison throws, such as on a null name on either side, so this
        // entry then counts as the greater one.
        int result = 1;
        try {
            result = this.name.compareTo(entity.name);
        } catch (Exception exception) {
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Directory)) {
            return false;
        }

        Directory that = (Directory) o;

        boolean thisIdEmpty = TextUtils.isEmpty(this.bucketId);
        boolean thatIdEmpty = TextUtils.isEmpty(that.bucketId);
        // An empty or null id on either side makes the two unequal even if both names match.
        if (thisIdEmpty || thatIdEmpty) {
            return false;
        }

        boolean isIdEquals = TextUtils.equals(this.bucketId, that.bucketId);
        if (!isIdEquals) {
            return false;
        }

        boolean isNameEquals = TextUtils.equals(this.name, that.name);
        if (!isNameEquals) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        if (TextUtils.isEmpty(this.bucketId)) {
            if (TextUtils.isEmpty(this.name)) {
                return 0;
            }
            return this.name.hashCode();
        }

        int result = this.bucketId.hashCode();
        if (TextUtils.isEmpty(this.name)) {
            return result;
        }

        // Example: bucketId "a" (hash 97) and name "b" (hash 98) give 31 * 97 + 98 = 3105.
        result = 31 * result + this.name.hashCode();
        return result;
    }
}
