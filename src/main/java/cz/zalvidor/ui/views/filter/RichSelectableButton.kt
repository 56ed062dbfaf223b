/*
 * Compound button that lays itself out horizontally and centred, with the secondary button
 * background, and inflates a label and hint row into itself. The label and the initial hint come
 * from the RichSelectableButton styled attributes. Afterwards, only the hint property changes the
 * hint text. Inflation must come before the findViewById lookups, since the text views exist only
 * after it.
 */
package cz.zalvidor.ui.views.filter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.res.DimenIds
import app.res.Drawables
import app.res.LayoutIds
import app.res.Styleable
import app.res.ViewIds
import cz.zalvidor.extensions.setupWithValue

class RichSelectableButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    init {
        orientation = HORIZONTAL
        setBackgroundResource(Drawables.button_secondary)
        gravity = Gravity.CENTER
        val offsetS = context.resources.getDimensionPixelSize(DimenIds.offset_small)
        val offsetBase = context.resources.getDimensionPixelSize(DimenIds.offset_base)
        setPadding(offsetS, offsetBase, offsetS, offsetBase)
        
        LayoutInflater.from(context).inflate(LayoutIds.view_filter_rich_selectable, this)
        
        // Default style attribute and resource are passed as 0, so the constructor's defStyleAttr
        // does not apply to these attributes; recycle runs only after both strings are read.
        context.obtainStyledAttributes(attrs, Styleable.RichSelectableButton,0,0).apply {
            val txtLabel: TextView = findViewById(ViewIds.rsbTxtLabel)
            txtLabel.setupWithValue(getString(Styleable.RichSelectableButton_label))
            
            val txtHint: TextView = findViewById(ViewIds.rsbTxtHint)
            txtHint.setupWithValue(getString(Styleable.RichSelectableButton_hint))
            
            recycle()
        }
        
    }
    
    /**
     * The null initializer runs after init as a plain field store, not through the setter, so an
     * XML hint stays visible while the getter returns null.
     */
    var hint: String? = null
        set(text) {
            field = text
            val txtHint: TextView = findViewById(ViewIds.rsbTxtHint)
            txtHint.setupWithValue(text)
        }
    
}
