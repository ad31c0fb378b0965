/*
 * Shows a dialog for adding or editing a divider message that carries a time and, optionally, a
 * date, then hands the filled MessageModel to a MessageListener. onCreate takes the model from the
 * arguments or makes a new one, and onCreateDialog parses any saved extra and content strings back
 * into calendar, the radio choice and the 24-hour switch. The date and time pickers write into the
 * shared calendar through DatePickerListener and TimePickerListener, which then call
 * updateDateText or updateTimeText. On add, the shown texts are written back into the model, so
 * the saved strings use the same formats that onCreateDialog parses.
 */
package app.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.listener.MessageListener
import com.obtefen.fakechat.data.store.ChatTitleStore
import app.ui.binding.TimePickerDialogBindingBase
import com.messager.fake.chat.free.R
import com.obtefen.fakechat.data.model.MessageModel
import com.obtefen.fakechat.ui.MainActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AddDivideDialog : DialogFragment(), View.OnClickListener {

    lateinit var binding: TimePickerDialogBindingBase
    lateinit var mainActivity: MainActivity
    /**
     * Holds the chosen date and time; the picker listeners write into it directly, and both update
     * methods format it.
     */
    val calendar: Calendar = Calendar.getInstance()
    lateinit var messageModel: MessageModel
    /**
     * The starting value is replaced in onCreateDialog before any text is drawn; after that it
     * mirrors the checked radio button and decides the date row's visibility, the date format and
     * whether content is left empty.
     */
    var selectedRadioId = R.id.myRadioGroupDateTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a MainActivity, otherwise this cast throws.
        mainActivity = activity as MainActivity
        // A model passed under "Data" is edited in place; without one a new model is made and its
        // time set to now.
        if (arguments?.getSerializable("Data") != null) {
            messageModel = arguments?.getSerializable("Data") as MessageModel
        } else {
            messageModel = MessageModel()
            messageModel.time = Date().time
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mainActivity),
            R.layout.dialog_add_divide,
            null,
            false
        )
        // Creates the shared store on first use so that isDarkMode can be read even if nothing
        // created it earlier.
        if (ChatTitleStore.instance == null){
            ChatTitleStore.instance = ChatTitleStore(mainActivity)
        }
        if (ChatTitleStore.instance!!.isDarkMode()) {
            binding.layoutRoot.setBackgroundResource(R.drawable.bg_bottom_sheet_dark)
        } else {
            binding.layoutRoot.setBackgroundResource(R.drawable.bg_bottom_sheet_light)
        }
        binding.layoutTimeFormat.setOnClickListener(this)
        binding.buttonEditDate.setOnClickListener(this)
        binding.buttonEditTime.setOnClickListener(this)
        binding.buttonAddOrUpdateDivide.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)
        // This runs before the listener is attached, so the first check does not call
        // updateDateText.
        binding.radioGroupDateTime.check(R.id.myRadioButtonTimeOnly)
        binding.radioGroupDateTime.setOnCheckedChangeListener { _, checkedId ->
            selectedRadioId = checkedId
            updateDateText()
        }
        // An empty extra means a new divider; a non-empty one holds a saved time, and content, if
        // set, holds a saved date.
        if (messageModel.extra.isNullOrEmpty()) {
            selectedRadioId = R.id.myRadioButtonTimeOnly
            binding.buttonAddOrUpdateDivide.setText(R.string.add_new_member)
        } else { // for update
            binding.buttonAddOrUpdateDivide.setText(R.string.update)
            val formatTime = messageModel.extra!!
            val simpleDateFormatTime = SimpleDateFormat("h:mm a")
            // Finds the saved time format by a round trip: "9:05 PM" parses with h:mm a and
            // formats back the same, so it is 12-hour; "21:05" has no AM/PM marker, so the parse
            // throws, date stays null and isUse24H becomes true.
            val date = try {
                val parsed = simpleDateFormatTime.parse(formatTime)
                if (formatTime == simpleDateFormatTime.format(parsed)) parsed else null
            } catch (err: ParseException) {
                err.printStackTrace()
                null
            }
            val isUse24H = date == null
            val cur = Calendar.getInstance()
            // No date was saved, and parsing a time alone leaves the calendar on the epoch day, so
            // day, month and year are copied from today.
            if (messageModel.content.isNullOrEmpty()){
                val format = if (isUse24H) "HH:mm" else "h:mm a"
                val simpleDateFormat = SimpleDateFormat(format)
                calendar.time = simpleDateFormat.parse(messageModel.extra!!)!!
                calendar.set(Calendar.DATE, cur.get(Calendar.DATE))
                calendar.set(Calendar.MONTH, cur.get(Calendar.MONTH))
                calendar.set(Calendar.YEAR, cur.get(Calendar.YEAR))
                selectedRadioId = R.id.myRadioButtonTimeOnly
                binding.switchTimeFormat.isChecked = isUse24H
                binding.layoutMonth.visibility = View.GONE
            } else {
                // A comma only appears in the MMM dd,yyyy form written by updateDateText, so it
                // tells month-and-year dividers apart from month-only ones.
                val isYearAlso = messageModel.content!!.contains(",")
                binding.layoutMonth.visibility = View.GONE
                if (!isYearAlso){
                    selectedRadioId =  R.id.myRadioButtonAddMonth
                    val simpleDateFormatDay = SimpleDateFormat("MMM dd")
                    // MMM dd carries no year, so the current year is set after parsing.
                    calendar.time = simpleDateFormatDay.parse(messageModel.content!!)!!
                    calendar.set(Calendar.YEAR, cur.get(Calendar.YEAR))
                } else {
                    selectedRadioId =  R.id.myRadioButtonAddMonthAndYear
                    val simpleDateFormatDay = SimpleDateFormat("MMM dd,yyyy")
                    // Month, day and the saved year are parsed here, so the year is restored into
                    // the calendar.
                    calendar.time = simpleDateFormatDay.parse(messageModel.content!!)!!
                }
                // The time in extra is read back too, in the format it was written in.
                val savedTime = Calendar.getInstance()
                savedTime.time = SimpleDateFormat(if (isUse24H) "HH:mm" else "h:mm a").parse(formatTime)!!
                // Only hour and minute are copied, so the restored date fields are left as parsed.
                calendar.set(Calendar.HOUR_OF_DAY, savedTime.get(Calendar.HOUR_OF_DAY))
                calendar.set(Calendar.MINUTE, savedTime.get(Calendar.MINUTE))
                binding.switchTimeFormat.isChecked = isUse24H
            }

        }
        // If the saved choice differs from the default, checking it fires the listener; if it is
        // the same, no event fires, and the explicit calls below still draw both texts.
        binding.radioGroupDateTime.check(selectedRadioId)
        updateTimeText()
        updateDateText()
        return AlertDialog.Builder(mainActivity, R.style.CustomDialogTheme)
            .setView(binding.root)
            .create()
    }

    /**
     * The date row is shown for both date modes and hidden for time only; the year is added only
     * for the month-and-year choice, as MMM dd,yyyy against MMM dd.
     */
    fun updateDateText() {
        if (selectedRadioId != R.id.myRadioButtonTimeOnly) {
            binding.layoutMonth.visibility = View.VISIBLE
        } else {
            binding.layoutMonth.visibility = View.GONE
        }
        val date = calendar.time
        val simpleDateFormat = if (selectedRadioId == R.id.myRadioButtonAddMonthAndYear) {
            SimpleDateFormat("MMM dd,yyyy")
        } else {
            SimpleDateFormat("MMM dd")
        }
        binding.textViewDate.text = simpleDateFormat.format(date)
    }

    /**
     * Formats the calendar in 12-hour form when the switch is off and in 24-hour form when it is
     * on, so 21:05 shows as 9:05 PM or 21:05; this text becomes extra on save.
     */
    fun updateTimeText() {
        val date = calendar.time
        val simpleDateFormat = if (!binding.switchTimeFormat.isChecked) {
            SimpleDateFormat("h:mm a")
        } else {
            SimpleDateFormat("HH:mm")
        }
        binding.textViewTime.text = simpleDateFormat.format(date)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding.unbind()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Tapping the whole row flips the switch and reformats the time; the calendar itself
            // is unchanged.
            R.id.myLayoutTimeFormat -> {
                binding.switchTimeFormat.isChecked = !binding.switchTimeFormat.isChecked
                updateTimeText()
            }
            R.id.myButtonEditDate -> {
                val context = requireContext()
                if (ChatTitleStore.instance == null) {
                    ChatTitleStore.instance = ChatTitleStore(context)
                }
                val themeId =
                    if (ChatTitleStore.instance!!.isDarkMode()) R.style.AlertDialogDark else R.style.AlertDialogLight
                // Opens on the calendar's current date; DatePickerListener writes the choice back
                // and refreshes the date text.
                DatePickerDialog(
                    mainActivity,
                    themeId,
                    DatePickerListener(this),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            R.id.myButtonEditTime -> {
                val context = requireContext()
                if (ChatTitleStore.instance == null) {
                    ChatTitleStore.instance = ChatTitleStore(context)
                }
                val themeId =
                    if (!ChatTitleStore.instance!!.isDarkMode()) R.style.AlertDialogLight else R.style.AlertDialogDark
                // Uses the 24-hour view when the switch is on; TimePickerListener stores the
                // result and refreshes the time text.
                TimePickerDialog(
                    mainActivity,
                    themeId,
                    TimePickerListener(this),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    binding.switchTimeFormat.isChecked
                ).show()
            }
            R.id.myButtonAddOrUpdateDivide -> {
                // Without a listener nothing is sent, but the dialog is still dismissed.
                messageListener?.let {
                    // chatId, type, side and sex get the same fixed values for every divider sent
                    // from here.
                    messageModel.chatId = -1L
                    messageModel.type = 6
                    messageModel.side = 2
                    it.onMessage(messageModel.apply {
                        // content stays empty for time-only dividers, which is how onCreateDialog
                        // recognises them later; otherwise it takes the shown date text.
                        content =
                            if (selectedRadioId == R.id.myRadioButtonTimeOnly) "" else binding.textViewDate.text.toString()
                        extra = binding.textViewTime.text.toString()
                        sex = 0
                    })
                }
                dismiss()
            }
            R.id.myButtonCancel -> {
                dismiss()
            }
        }
    }

    /**
     * Must be set by the caller before the add button is pressed, or the model is never delivered.
     */
    var messageListener: MessageListener? = null
}
