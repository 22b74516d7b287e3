/*
 * Feeds LiveData emissions to a target chosen by action. Action 0 refreshes the file manager's
 * adapter with the emitted file list, and any other action passes the value to a function target.
 */
package app.clicklisteners

import androidx.lifecycle.Observer
import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity
import com.cloud.filecloudmanager.activity.fileManager.FileInfo

class FileListObserver(
    val target : Any,
    val action: Int
) : Observer<Any?>  {
    override fun onChanged(value: Any?) {
       when(action){
           0 -> {
               (target as FileManagerActivity).let { mf ->
                   val filesList = value as List<FileInfo>?
                   mf.adapter.items.clear()
                   if (filesList != null) {
                       // The adapter's list is replaced in full rather than merged.
                       mf.adapter.items.addAll(filesList)
                       mf.adapter.notifyDataSetChanged()
                   }
               }
           }
           // Otherwise the target is a callback that receives the emitted value
           else -> (target as (Any?) -> Any?).invoke(value)
       }
    }
}
