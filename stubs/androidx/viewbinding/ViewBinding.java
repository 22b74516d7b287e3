// Stand-in for androidx.databinding:viewbinding (not served here): its one-method interface.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
