/*
 * Makes rendered markdown images tappable: for each Image node it adds a link span pointing at the
 * image's destination, which is then opened through the configured link resolver.
 */
package app.markdown.image

import android.view.View
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.image.ImageProps
import org.commonmark.node.Image

class ImagePlugin : AbstractMarkwonPlugin() {

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // 이미지 주소를 링크로 만들어 누르면 열리게 한다.
        builder.appendFactory(Image::class.java, object : SpanFactory {
            override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any {
                // require throws if the destination prop was not set for this node.
                val destination = ImageProps.DESTINATION.require(props)
                return LinkSpan(configuration.theme(), destination, LinkResolverWrapper(configuration.linkResolver()))
            }
        })
    }

    // 원래의 LinkResolver에 그대로 위임한다.
    inner class LinkResolverWrapper(private val delegate: LinkResolver) : LinkResolver {
        override fun resolve(view: View, link: String) {
            delegate.resolve(view, link)
        }
    }

    companion object {
        fun create(): ImagePlugin = ImagePlugin()
    }
}
