/*
 * An AndroidViewModel subclass, so view models receive the Application and reach app-wide
 * resources without holding an activity.
 */
package base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** The cloud view models' base: they need the application for files, strings and notices. */
public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
