// Replacement for Markwon's renderer: markdown parsed by commonmark, turned into styled text.
package p9;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.QuoteSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.commonmark.node.*;
import org.commonmark.parser.Parser;

import java.util.List;

public class f_2 {
    public final TextView.BufferType a;
    // Plugins, called around setText.
    public final List<g_2> d;
    public final Parser parser = Parser.builder().build();

    public f_2(TextView.BufferType bufferType, List<g_2> plugins) {
        this.a = bufferType;
        this.d = plugins;
    }

    public SpannableStringBuilder e(String markdown) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // The plugins play no part here, unlike Markwon, which lets each plugin process the
        // markdown and hook the render. Only the nodes handled below are styled; any other node
        // adds just the text of its children.
        parser.parse(markdown).accept(new AbstractVisitor() {
            @Override
            protected void visitChildren(Node node) {
                // Blocks after the first are set apart: list items by a line, others by a blank line.
                if (node instanceof Block && node.getPrevious() != null) {
                    text.append(node instanceof ListItem ? "\n" : "\n\n");
                }
                int start = text.length();
                if (node instanceof ListItem) {
                    text.append("• ");
                }
                text.append(node instanceof Text ? ((Text) node).getLiteral()
                        : node instanceof Code ? ((Code) node).getLiteral()
                        : node instanceof FencedCodeBlock ? ((FencedCodeBlock) node).getLiteral().trim()
                        : node instanceof IndentedCodeBlock ? ((IndentedCodeBlock) node).getLiteral().trim()
                        : node instanceof SoftLineBreak ? " " : node instanceof HardLineBreak ? "\n" : "");
                super.visitChildren(node);
                Object span = node instanceof Emphasis ? new StyleSpan(Typeface.ITALIC)
                        : node instanceof StrongEmphasis || node instanceof Heading ? new StyleSpan(Typeface.BOLD)
                        : node instanceof Code || node instanceof FencedCodeBlock || node instanceof IndentedCodeBlock
                        ? new TypefaceSpan("monospace")
                        : node instanceof Link ? new URLSpan(((Link) node).getDestination())
                        : node instanceof BlockQuote ? new QuoteSpan() : null;
                if (span != null && text.length() > start) {
                    text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
        return text;
    }
}
