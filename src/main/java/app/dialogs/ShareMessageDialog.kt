/*
 * Shows a preview of an image file in a dialog with Share and Cancel buttons. The file path must
 * be in the arguments under "DATA". onCreateDialog loads the image with Picasso and shows a
 * default drawable until it is ready. onClick either closes the dialog or hands the same path to
 * ShareHelper as an image and then closes it.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.ShareDialogBinding
import com.messager.fake.chat.free.R
import com.squareup.picasso.Picasso
import java.io.File
import smarttools.bananaone.ui.helper.share.ShareHelper
import smarttools.bananaone.ui.helper.model.MediaType

class ShareMessageDialog : DialogFragment(), View.OnClickListener {
    private var binding: ShareDialogBinding? = null
    private lateinit var path: String
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.dialog_share_message, null, false)
        // The path is kept in a field because onClick needs it later to share the same file.
        path = requireArguments().getString("DATA")!!
        Picasso.get().load(File(path)).placeholder(R.drawable.bg_default_calling).into(binding!!.image, null)
        binding!!.buttonCancel.setOnClickListener(this)
        binding!!.buttonShare.setOnClickListener(this)
        val builder = AlertDialog.Builder(requireActivity(), R.style.CustomDialogTheme)
        builder.setView(binding!!.root)
        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.myButtonCancel -> dismiss()
            R.id.myButtonShare -> {
                ShareHelper.getInstance(context).share(MediaType.IMAGE, path)
                dismiss()
            }
        }
    }
}
