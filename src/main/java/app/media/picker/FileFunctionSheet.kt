/*
 * Shows a bottom sheet of actions for one media item, with the item's thumbnail, name and duration
 * at the top. onCreateView inflates the binding. onViewCreated then checks the model's runtime
 * type to fill the header, show or hide rows for that kind of list, and capture the item's path.
 * The path goes to IsFavoriteCoroutine, launched in the view model's scope, which reports back
 * through FavoriteToggleHandler. Each action row gets its own click listener built from the sheet
 * and an integer; only the details row is handled inline, forwarding SHOW_INFO to the
 * ActionListener.
 */
package app.media.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import analytics.TimeFormatter
import app.util2.ArtworkLoader
import app.click.screens.ClickListener2
import app.click.screens.ScreenClickListener
import app.clicklisteners.ActionClickListener
import app.clicklisteners.ActivityClickListener
import app.clicklisteners.NavClickListener
import app.ui.callbacks.ClickListener
import listener.ActionListener
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.model.FavoriteModel
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.RecentModel
import com.dalvato.castto.tv.model.VideoModel
import app.binding.DetailDialogBinding
import org.koin.android.ext.android.getKoin
import java.text.SimpleDateFormat
import java.util.TimeZone
import util.FileNameUtil
import app.viewmodel2.CastViewModel
import app.viewmodel2.IsFavoriteCoroutine
import kotlinx.coroutines.launch

/**
 * T is not constrained, so any model can be passed. Only the six types matched in onViewCreated
 * fill the header; any other model gets just the click listeners and an empty path for the
 * favourite check.
 */
class FileFunctionSheet<T>(
    var model: T,
    var listener: ActionListener
) : BottomSheetDialogFragment() {
    // Resolved from Koin on first access: the one CastViewModel the screens share
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The null qualifier and null parameters ask Koin for the default CastViewModel definition
        // with no arguments.
        getKoin().get<CastViewModel>(CastViewModel::class, null, null)
    }
    /**
     * Assigned in onCreateView and read throughout onViewCreated. Any access before onCreateView
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DetailDialogBinding
    /**
     * Whether the item is a favourite, set by FavoriteToggleHandler once the database answers; the
     * favourite row then offers the opposite action.
     */
    var favorite = false

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            binding =
                DetailDialogBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
        ) {
            super.onViewCreated(view, savedInstanceState)
            // The property is a var, so it is copied into a local val; that lets each `is` branch
            // below smart-cast it to the matched type.
            val model = this.model
            // Stays null when the model is none of the six types matched below.
            var sPath: String? = null
            when (model) {
                is VideoModel -> {
                    sPath = model.path
                    Glide.with(requireContext()).load(model.path)
                        .into(binding.icThumb)
                    binding.tvName.setText(model.name)
                     // Durations under one hour show as minutes and seconds, longer ones with
                     // hours. The value is formatted as milliseconds in UTC with a 24-hour field,
                     // so 5400000 ms (1.5 h) renders as 01:30:00.
                     if (model.duration< 3600000) {
                         binding.tvInfo.setText(utcFormat("mm:ss").format(model.duration))
                     } else {
                         binding.tvInfo.setText(utcFormat("HH:mm:ss").format(model.duration))
                     }
                }
                is AudioModel -> {
                    sPath = model.path
                    // The path must be non-null here, because the !! throws otherwise. If the
                    // artwork cannot be loaded, Glide falls back to the ic_audio drawable.
                    Glide.with(requireContext()).load(
                        ArtworkLoader.loadArtwork(
                            requireContext(),
                            model.path!!
                        )
                    ).error(Glide.with(requireContext()).load(R.drawable.ic_audio))
                        .into(binding.icThumb)
                    binding.tvName.setText(model.songName)
                    // Audio durations go through TimeFormatter rather than utcFormat, unlike the
                    // video branches.
                    binding.tvInfo.setText(TimeFormatter.formatDuration(model.duration))
                }
                is ImageModel -> {
                    sPath = model.path
                    Glide.with(requireContext()).load(model.path)
                        .into(binding.icThumb)
                    binding.tvName.setText(model.name)
                    // Images get no duration, so tvInfo keeps its layout content. The
                    // play-on-phone and add-to-playlist rows are hidden for them.
                    binding.funcPlayOnPhone.visibility = View.GONE
                    binding.funcAddToPlaylist.visibility = View.GONE
                }
                is ItemPlayListModel -> {
                    sPath = model.path
                    binding.tvName.setText(FileNameUtil.getFileName(model.path))
                    // The type is matched as an exact string. Any other value leaves the thumbnail
                    // and tvInfo unset, while the name and the row changes after this when still
                    // apply.
                    when (model.type) {
                        "audio" -> {
                            Glide.with(requireContext()).load(ArtworkLoader.loadArtwork(requireContext(), model.path))
                                .into(binding.icThumb)
                            binding.tvInfo.setText(TimeFormatter.formatDuration(model.duration))

                        }
                        "video" -> {
                            Glide.with(requireContext()).load(model.path)
                                .into(binding.icThumb)
                            // Uses the same one-hour threshold and UTC formatting as the
                            // VideoModel branch.
                            if (model.duration< 3600000) {
                                binding.tvInfo.setText(utcFormat("mm:ss").format(model.duration))
                            } else {
                                binding.tvInfo.setText(utcFormat("HH:mm:ss").format(model.duration))
                            }


                        }
                        "image" -> {
                            Glide.with(requireContext()).load(model.path)
                                .into(binding.icThumb)
                            binding.funcPlayOnPhone.visibility = View.GONE
                            binding.funcAddToPlaylist.visibility = View.GONE
                        }
                    }
                    // For playlist entries, removal from the playlist replaces the general delete
                    // row.
                    binding.funcDeleteFromPlaylist.visibility = View.VISIBLE
                    binding.funcDelete.visibility = View.GONE
                }
                is RecentModel -> {
                    sPath = model.path
                    binding.tvName.setText(FileNameUtil.getFileName(model.path))
                    when (model.type) {
                        "audio" -> {
                            Glide.with(requireContext()).load(ArtworkLoader.loadArtwork(requireContext(), model.path))
                                .into(binding.icThumb)
                            binding.tvInfo.setText(TimeFormatter.formatDuration(model.duration))
                        }
                        "video" -> {
                            Glide.with(requireContext()).load(model.path)
                                .into(binding.icThumb)
                            if (model.duration< 3600000) {
                                binding.tvInfo.setText(utcFormat("mm:ss").format(model.duration))
                            } else {
                                binding.tvInfo.setText(utcFormat("HH:mm:ss").format(model.duration))
                            }
                        }
                        "image" -> {
                            Glide.with(requireContext()).load(model.path)
                                .into(binding.icThumb)
                            binding.funcPlayOnPhone.visibility = View.GONE
                            binding.funcAddToPlaylist.visibility = View.GONE
                        }
                    }
                    // For recent entries, removal from the recent list replaces the general delete
                    // row.
                    binding.funcDeleteFromRecent.visibility = View.VISIBLE
                    binding.funcDelete.visibility = View.GONE
                }
                is FavoriteModel -> {
                    sPath = model.path
                    binding.tvName.setText(FileNameUtil.getFileName(model.path))
                    when (model.type) {
                        "audio" -> {
                            Glide.with(requireContext()).load(ArtworkLoader.loadArtwork(requireContext(), model.path))
                                .into(binding.icThumb)
                            binding.tvInfo.setText(TimeFormatter.formatDuration(model.duration))
                        }
                        "video" -> {
                            Glide.with(requireContext()).load(model.path)
                                .into(binding.icThumb)
                            if (model.duration< 3600000) {
                                binding.tvInfo.setText(utcFormat("mm:ss").format(model.duration))
                            } else {
                                binding.tvInfo.setText(utcFormat("HH:mm:ss").format(model.duration))
                            }

                        }
                        "image" -> {
                            Glide.with(requireContext()).load(model.path)
                                .into(binding.icThumb)
                            binding.funcPlayOnPhone.visibility = View.GONE
                            binding.funcAddToPlaylist.visibility = View.GONE
                        }
                    }
                    // Only the general delete row is hidden here; no list-specific removal row is
                    // made visible.
                    binding.funcDelete.visibility = View.GONE

                }
            }

            // Runs IsFavoriteCoroutine in the view model's scope; FavoriteToggleHandler receives the result
            viewModel.viewModelScope.launch(
                block = IsFavoriteCoroutine(
                    viewModel,
                    sPath ?: "",
                    FavoriteToggleHandler(this as FileFunctionSheet<Any>)
                )
            )

            // Rows hidden above still get listeners. A view that is GONE receives no clicks, so
            // only the visible rows can fire.
            binding.funcCast.setOnClickListener(
                ActionClickListener(
                    this,
                    2
                )
            )
            binding.funcPlayOnPhone.setOnClickListener(
                ActivityClickListener(
                    this,
                    1
                )
            )
            binding.funcAddToFavorite.setOnClickListener(NavClickListener(this, 3))
            // This is fully qualified because the imported ClickListener is
            // app.ui.callbacks.ClickListener, a different class with the same simple name.
            binding.funcAddToPlaylist.setOnClickListener(
                app.click.screens.ClickListener(
                    this,
                    2
                )
            )
            // Details: the listener opens MediaDetailsDialog for the item
            binding.funcDetails.setOnClickListener {
                // The action is sent before dismiss(), so the listener handles it while the sheet
                // is still attached.
                listener.onAction(FileAction.SHOW_INFO)
                dismiss()
            }
            binding.funcDelete.setOnClickListener(
                ClickListener2(
                    this,
                    2
                )
            )
            // This is the imported app.ui.callbacks.ClickListener, not the screens class used for
            // the playlist row.
            binding.funcDeleteFromPlaylist.setOnClickListener(
                ClickListener(
                    this,
                    3
                )
            )
            binding.funcDeleteFromRecent.setOnClickListener(
                ScreenClickListener(
                    this,
                    1
                )
            )
        }

    /**
     * Each call builds a new formatter in the default locale. Its time zone is pinned to UTC so a
     * millisecond count prints as elapsed time with no local offset. For example, 125000 ms with
     * "mm:ss" gives 02:05. HH wraps at 24, so 90000000 ms (25 h) prints as 01:00:00.
     */
    private fun utcFormat(pattern: String) =
        SimpleDateFormat(pattern).apply { timeZone = TimeZone.getTimeZone("UTC") }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
