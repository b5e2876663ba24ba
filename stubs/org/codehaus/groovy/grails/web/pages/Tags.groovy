// Stands in for the Grails tag libraries that the page invokes, one method a tag, named NAMESPACE_TAG:
// each takes the tag's attributes and its body's output and gives the tag's output.
package org.codehaus.groovy.grails.web.pages

import java.text.MessageFormat
import org.joda.time.format.PeriodFormat
import org.ocpsoft.prettytime.PrettyTime

class Tags {
    static Properties messages = new Properties()
    static {
        Tags.getResourceAsStream('/messages.properties').withStream { messages.load(it) }
    }

    /**
     * Gives only attrs.uri, ignoring controller, action and id, from which Grails createLink
     * builds a URL.
     */
    static g_createLink(Map attrs, String body) { attrs.uri }

    static g_link(Map attrs, String body) {
        String cssClass = attrs['class'] ? " class=\"${attrs['class']}\"" : ''
        "<a href=\"/$attrs.controller/$attrs.action/$attrs.id\"$cssClass>$body</a>"
    }

    static g_message(Map attrs, String body) {
        String text = messages.getProperty(attrs.code)
        text != null ? MessageFormat.format(text, (attrs.args ?: []) as Object[]) : attrs['default'] ?: attrs.code
    }

    static g_fieldValue(Map attrs, String body) { attrs.bean."$attrs.field".encodeAsHTML() }

    /**
     * Always links order=asc, unlike Grails, which flips the order on the column already sorted.
     */
    static g_sortableColumn(Map attrs, String body) {
        "<th class=\"sortable\"><a href=\"?sort=$attrs.property&amp;order=asc\">$attrs.title</a></th>"
    }

    static prettytime_display(Map attrs, String body) { new PrettyTime().format(attrs.date) }

    static joda_formatPeriod(Map attrs, String body) { PeriodFormat.getDefault().print(attrs.value.toPeriod().normalizedStandard()) }

    static sitemesh_captureHead(Map attrs, String body) { "<head>$body</head>" }

    static sitemesh_captureMeta(Map attrs, String body) { "<meta name=\"$attrs.name\" content=\"$attrs.content\">" }

    static sitemesh_captureTitle(Map attrs, String body) { "<title>$body</title>" }

    static sitemesh_wrapTitleTag(Map attrs, String body) { body }

    static sitemesh_captureBody(Map attrs, String body) { "<body>$body</body>" }
}
