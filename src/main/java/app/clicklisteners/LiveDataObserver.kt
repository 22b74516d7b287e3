package app.clicklisteners

import androidx.lifecycle.Observer
import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity

/**
 * One observer class serves several screens: the action code picks how the target is cast and what
 * it does.
 */
class LiveDataObserver(
    val target : Any,
    val action: Int
) : Observer<Any?>  {
    override fun onChanged(value: Any?) {
       when(action){
           // The emitted value must be a String folder path, or the cast throws.
           0 -> (target as FileManagerActivity).viewModel.loadFolder(value as String)
           // Otherwise the target is a callback that receives the emitted value
           else -> (target as (Any?) -> Any?).invoke(value)
       }
    }
}
