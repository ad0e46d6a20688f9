// Stand-in for the Zendesk Support SDK screens (help centre and contact form; an outside service):
// shows the help centre it was opened for with its categories, or a contact form, with the device
// metadata the app sent along.
package zendesk.support

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class SupportActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        fun line(text: String?) = layout.addView(TextView(this).apply { this.text = text })
        line(intent.getStringExtra(EXTRA_TITLE))
        line(intent.getStringExtra(EXTRA_URL))
        intent.getStringArrayExtra(EXTRA_CATEGORIES)?.forEach { line(it) }
        if (intent.getBooleanExtra(EXTRA_CONTACT_FORM, false)) {
            val message = EditText(this).apply { hint = "How can we help?" }
            layout.addView(message)
            layout.addView(Button(this).apply {
                text = "Send"
                setOnClickListener { if (message.text.isNotBlank()) { setResult(RESULT_OK); finish() } }
            })
        }
        line(intent.getStringExtra(EXTRA_METADATA))
        setContentView(layout)
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_CATEGORIES = "EXTRA_CATEGORIES"
        const val EXTRA_CONTACT_FORM = "EXTRA_CONTACT_FORM"
        const val EXTRA_METADATA = "EXTRA_METADATA"
    }
}
