/*
 * Provides the pieces that the account forms share. AuthCard is the page frame, and the screens
 * place FormTitle, FormField, FormButton and FormError inside its column from top to bottom. None
 * of these functions holds state: text values and the enabled and loading flags come from the
 * caller, and edits and clicks go back through its callbacks. Sizes, colours, shapes and spacing
 * are fixed here, so the forms look alike.
 */
package pw.prirovik.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The white card on a grey page that the account screens (login, sign-up, profile deletion) stand
 * in; it scrolls when the form is taller than the screen, as with the keyboard open.
 */
@Composable
internal fun AuthCard(
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // Fills the screen with a fixed background colour and a 16 dp margin, and centres the card, so
    // a short form sits in the middle of the page.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The card is 95% of the width that remains inside the page margin.
        Card(
            modifier = Modifier.fillMaxWidth(0.95f),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // Scroll first, padding second: the 24 dp padding lies inside the scrolling area and
            // moves with the fields. The caller's arrangement and alignment are passed through,
            // with top and start as the defaults.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                content = content
            )
        }
    }
}

/** The form's centred title. */
@Composable
internal fun FormTitle(text: String, top: Dp = 0.dp, bottom: Dp) {
    // bottom has no default, so each form sets its own gap above the first field, while top
    // defaults to 0 dp.
    Text(
        text = text,
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = top, bottom = bottom),
        textAlign = TextAlign.Center
    )
}

/**
 * A labelled field of a form, with an optional hint under the label.
 */
@Composable
internal fun FormField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    hint: String? = null,
    secret: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // The label is a separate Text above the box, not OutlinedTextField's own label parameter.
    Text(
        text = label,
        fontSize = 14.sp,
        modifier = Modifier.padding(bottom = 8.dp),
        color = Color.Black
    )
    // A null hint adds nothing, so the box sits 8 dp under the label, or under the hint when one
    // is given.
    if (hint != null) {
        Text(
            text = hint,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            modifier = Modifier.padding(bottom = 8.dp),
            color = Color.DarkGray
        )
    }
    // A single-line field with a 4 dp shape. A null placeholder gives no placeholder slot. Secret
    // masking with PasswordVisualTransformation changes only how the text is drawn, not the string
    // passed to onValueChange.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        placeholder = placeholder?.let { { Text(it, color = Color.Gray) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = trailingIcon,
        singleLine = true,
        shape = RoundedCornerShape(4.dp)
    )
    // A fixed 16 dp gap after every field, so consecutive FormFields are spaced evenly without the
    // caller adding spacers.
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The form's main button: a spinner, with [loadingText] beside it if given, while [loading].
 */
@Composable
internal fun FormButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    loading: Boolean,
    containerColor: Color,
    loadingText: String? = null
) {
    // Full width and 48 dp tall. enabled and loading are separate parameters, so a caller can show
    // the spinner on a disabled button, as the login screen does when it passes !loading and
    // loading.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor)
    ) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
            // Without loadingText, the spinner stands alone and the button's text stays hidden
            // until loading ends.
            if (loadingText != null) {
                Spacer(modifier = Modifier.size(8.dp))
                Text(text = loadingText, fontSize = 16.sp, color = Color.White)
            }
        } else {
            Text(text = text, fontSize = 16.sp, color = Color.White)
        }
    }
}

/** The form's error line, under its button. */
@Composable
internal fun FormError(text: String) {
    // Uses the theme's error colour rather than a fixed one, is centred, and has 16 dp above it.
    Text(
        text = text,
        color = MaterialTheme.colorScheme.error,
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        fontSize = 14.sp
    )
}
