/*
 * Draws a stateless full-screen prompt shown after a crash: a warning icon, a localized message,
 * and a row with a dismiss button and a send button. All text comes from the passed AppStrings.
 * Each button only forwards its click to the matching callback, so what sending or dismissing does
 * is decided by the caller.
 */
package pw.prirovik.reports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pw.prirovik.localization.AppStrings
import pw.prirovik.theme.colors.cornflowerBlue
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.warning

/**
 * Both callbacks are passed straight to onClick, so each tap runs its callback once, with no
 * debouncing or state change here.
 */
@Composable
fun CrashReportScreen(
    strings: AppStrings,
    onSend: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Centers all content both ways inside the screen, keeping 24 dp clear on every edge.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tinted with the theme's error color; the content description is a fixed English string
        // rather than one from strings.
        Icon(
            imageVector = ChatImages.warning,
            contentDescription = "Crash Detected",
            modifier = Modifier.size(72.dp),
            tint = MaterialTheme.colorScheme.error,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Centered text with a 20 sp line height keeps multi-line crash messages evenly spaced.
        Text(
            text = strings.crashMessage,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(40.dp))

        // Both buttons have weight 1f, so they split equally whatever width is left after the 16
        // dp spacer; for example, on a 360 dp wide screen, 360 minus 48 dp of padding minus 16
        // leaves 296, so each button gets 148 dp.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            OutlinedButton(
                onClick = onDismiss,
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.weight(1f),
            ) {
                // Gray text marks dismissing as the secondary choice next to the filled send
                // button.
                Text(strings.dontSend, color = Color(0xFF555555))
            }

            Spacer(modifier = Modifier.width(16.dp))

            // Filled with cornflowerBlue instead of the theme's primary color, with bold text, so
            // sending stands out as the main action.
            Button(
                onClick = onSend,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = cornflowerBlue),
                modifier = Modifier.weight(1f),
            ) {
                Text(strings.sendReport, fontWeight = FontWeight.Bold)
            }
        }
    }
}
