/*
 * A serializable group record with id, path, title, a nullable modification time and an item count
 * starting at 0.
 */
package com.dalvato.castto.tv.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Bucket(
  var id: String? = null,
  var path: String? = null,
  var title: String? = null,
  var lastModified: Long? = null,
  var count: Int = 0,
): Serializable
