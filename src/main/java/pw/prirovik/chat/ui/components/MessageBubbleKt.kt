/*
 * Supplies composable lambdas, stored as properties of one object, that a chat message UI plugs
 * into its slots. The first renders a markdown code block that the markdown renderer hands over as
 * a MarkdownComponentModel. It cuts the block's code out of the message text and shows it in a
 * bordered, sideways-scrolling monospace box. Each of the others draws one ChatImages vector at
 * 20dp with no content description. No state is shared between them, and each property is built
 * once, so every caller gets the same lambda instance.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import org.intellij.markdown.MarkdownTokenTypes
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.Copy
import pw.prirovik.theme.images.chat.Edit
import pw.prirovik.theme.images.chat.Forward
import pw.prirovik.theme.images.chat.Pin
import pw.prirovik.theme.images.chat.PinOff
import pw.prirovik.theme.images.chat.Reply
import pw.prirovik.theme.images.chat.Select
import pw.prirovik.theme.images.chat.SmileyWink
import pw.prirovik.theme.images.chat.Trash

@Suppress("FunctionName")
object MessageBubbleKt {
    /**
     * Fenced blocks (CODE_FENCE_CONTENT) and indented blocks (CODE_LINE) are both matched. Slicing
     * from the first line's start to the last line's end keeps the line breaks between them, and
     * replaceIndent strips the shared leading indent. For example, lines "  a" and "  b" give "
     * a\n  b", which is shown as "a\nb". A block with no code lines shows an empty box.
     */
    internal val codeBlockLambda: @Composable (MarkdownComponentModel) -> Unit = { codeBlockState ->
        // The model's content is the whole message's markdown; the block's code runs from its
        // first code line to its last (the fences and the language are left out).
        val codeLines = codeBlockState.node.children.filter { it.type == MarkdownTokenTypes.CODE_FENCE_CONTENT || it.type == MarkdownTokenTypes.CODE_LINE }
        val content = if (codeLines.isEmpty()) "" else codeBlockState.content.substring(codeLines.first().startOffset, codeLines.last().endOffset).replaceIndent()
        Box(
            Modifier
                .padding(vertical = 6.dp)
                .clip(RoundedCornerShape(6.dp))
                .border(1.dp, Color(0xFFE5E0D8), RoundedCornerShape(6.dp))
                .background(Color(0xFFF8F5F2))
                .horizontalScroll(rememberScrollState())
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The clip comes before the background, so the fill follows the 6dp corners. The inner
            // 12dp padding sits inside the scroll, so it moves with the text. Because the scroll
            // lets the width grow, long lines stay whole and scroll sideways instead of wrapping.
            Text(
                text = content,
                style =
                    MaterialTheme.typography.bodySmall.copy(
                        color = Color(0xFF333333),
                        fontFamily = FontFamily.Monospace,
                    ),
            )
        }
        }

    /**
     * Each icon lambda sets contentDescription to null, so accessibility services read no label
     * from the icon itself.
     */
    internal val smileyWinkLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ChatImages.SmileyWink,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }

    internal val replyLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ChatImages.Reply,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }

    internal val forwardLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ChatImages.Forward,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }

    /**
     * From here on the image is passed by position as the first argument, which is the same
     * imageVector parameter named in the lambdas above.
     */
    internal val editLambda: @Composable () -> Unit = {
        Icon(
            ChatImages.Edit,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }

    internal val trashLambda: @Composable () -> Unit = {
        Icon(
            ChatImages.Trash,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }

    internal val copyLambda: @Composable () -> Unit = {
        Icon(
            ChatImages.Copy,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }

    internal val selectLambda: @Composable () -> Unit = {
        Icon(
            ChatImages.Select,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }

    internal val pinLambda: @Composable () -> Unit = {
        Icon(
            ChatImages.Pin,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }

    internal val pinOffLambda: @Composable () -> Unit = {
        Icon(
            ChatImages.PinOff,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}
