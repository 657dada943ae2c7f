// From src/main/java/af/shizuku/manager/home/SearchTextWatcher.kt (onTextChanged, the arm of any kind other than 0 and 1): androidx SearchView's own text watcher (its private mSearchSrcTextView/mSubmitButton/mVoiceButton/mOnQueryChangeListener/mOldQueryText under minified names s/x/z/v/J/P, and updateSubmitButton as n()) with AppPickerPreference's query listener inlined; javac/kotlinc cannot reach those private members.
import af.shizuku.manager.settings.AppPickerPreference
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import picker.AppSearchTask
import search.SearchTarget

            else -> {
                val view = target as SearchView
                TextUtils.isEmpty(view.s.text)
                view.x.visibility = View.GONE
                view.z.visibility = View.GONE
                view.n()
                view.v.visibility = View.GONE
                // A search starts only when J is set and the text differs from the last stored P,
                // so repeating the same text launches nothing.
                if (view.J != null && !TextUtils.equals(s, view.P)) {
                    val listener = view.J
                    val query = s.toString()
                    // Cancels the previous search before starting a new one
                    @Suppress("UNCHECKED_CAST")
                    val searchJob = listener.d as Ref.ObjectRef<Job?>
                    searchJob.element?.cancel()
                    // The new job goes back into the shared ref so the next change can cancel it.
                    searchJob.element = (listener.e as AppPickerPreference).scope.launch(
                        block = AppSearchTask(
                            listener.f as SearchTarget,
                            query,
                            listener.g_2 as Ref.BooleanRef,
                            listener.h as View,
                            null,
                            3,
                        ),
                    )
                }
                // Stored after the comparison, so the next change is compared against this text.
                view.P = s.toString()
            }
