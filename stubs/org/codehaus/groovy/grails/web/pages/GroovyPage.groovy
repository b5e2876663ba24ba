// Stands in for the Grails GroovyPage base class of a compiled page: only the members that the page
// calls. The model is the Script binding; static parts come from the page class's .properties file;
// getOut() gives the writer that the whole page collects in.
package org.codehaus.groovy.grails.web.pages

abstract class GroovyPage extends Script {
    static {
        ExpandoMetaClass.enableGlobally()
        Object.metaClass.encodeAsHTML = { ->
            delegate.toString().replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace('"', '&quot;')
        }
    }
    protected Map jspTags
    protected Properties htmlParts = new Properties()
    protected Map<Integer, Closure> bodies = [:]
    protected List<StringWriter> buffers = [new StringWriter()]
    protected Writer out = new Writer() {
        void write(char[] chars, int offset, int length) { buffers[-1].write(chars, offset, length) }
        void flush() {}
        void close() {}
        String toString() { buffers[0].toString() }
    }

    GroovyPage() {
        getClass().getResourceAsStream(getClass().simpleName + '.properties').withStream { htmlParts.load(it) }
        init()
    }

    protected void init() {}

    // the page's own fields, such as jspTags set in init(), are kept apart from the model
    void setProperty(String name, value) {
        hasProperty(name) ? getMetaClass().setProperty(this, name, value) : super.setProperty(name, value)
    }

    Writer getOut() { out }

    Writer getExpressionOut() { out }

    void registerSitemeshPreprocessMode() {}

    void printHtmlPart(int index) { out.write(htmlParts.getProperty(index as String)) }

    void createTagBody(int index, Closure body) { bodies[index] = body }

    void createClosureForHtmlPart(int part, int index) { bodies[index] = { -> printHtmlPart(part) } }

    void invokeTag(String name, String namespace, int line, Map attrs, int bodyIndex) {
        String body = null
        if (bodyIndex >= 0) {
            buffers << new StringWriter()
            bodies[bodyIndex]()
            body = buffers.pop().toString()
        }
        out.write(Tags."${namespace}_$name"(attrs, body) as String)
    }

    String createLink(Map attrs) { Tags.g_createLink(attrs, null) }

    String message(Map attrs) { Tags.g_message(attrs, null) }
}
