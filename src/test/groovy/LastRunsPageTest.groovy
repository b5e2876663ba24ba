/*
 * Tests the HTML of the compiled example/lastRuns page by running it directly with a hand-built
 * model instead of a Grails request. render() binds latestRuns, services and flash, runs the page
 * and returns all of its output, and run() builds one run row that a test can override. Each test
 * checks exact substrings, newlines included, so a whitespace change in the page breaks them.
 */
import org.junit.Test

class LastRunsPageTest {
    long now = System.currentTimeMillis()

    /**
     * Each start is a fixed offset before now, so the elapsed-time paragraphs are predictable:
     * 2000 ms shows as 2 seconds and 180000 ms as 3 minutes.
     */
    String render(List runs = [], List services = [], Map flash = [:]) {
        def page = new gsp_webapi_examplelastRuns_gsp()
        page.binding = new Binding(latestRuns: [value: runs, start: now - 2000, end: now],
            services: [value: services, start: now - 180000, end: now], flash: flash)
        page.run()
        page.out.toString()
    }

    /**
     * Map + Map lets entries in values replace the defaults; the 65000 ms duration prints as 1
     * minute and 5 seconds, and a start 300000 ms back as 5 minutes ago.
     */
    Map run(Map values) {
        [id: 4, example: [id: 9, name: 'Users API', webService: [name: 'users']], responseCode: 200, message: 'OK',
         start: new Date(now - 300000), duration: 65000] + values
    }

    @Test
    void runsTable() {
        String html = render([run([:])])
        assert html.contains('<a href="/example/show/9">\nUsers API<br><small>users</small>\n</a>')
        assert html.contains('>200</span></td>\n<td>5 minutes ago</td>\n<td>1 minute and 5 seconds</td>')
        assert html.contains('<a href="/exampleRun/response/4" class="btn btn-small">Response</a>')
        assert html.contains('<a href="/example/callExample/9" class="btn btn-small">Call</a>')
        assert html.contains('<a href="/example/graph/9" class="btn btn-small">Graph</a>')
        ['example.name': 'Example Name', responseCode: 'Response', start: 'When', duration: 'Duration'].each { property, title ->
            assert html.contains("<th class=\"sortable\"><a href=\"?sort=$property&amp;order=asc\">$title</a></th>")
        }
        assert html.contains('<th>Links</th>')
    }

    @Test
    void flashMessage() {
        assert render([], [], [message: 'Examples run']).contains('<div class="message" role="status">Examples run</div>')
        assert !render().contains('class="message"')
    }

    @Test
    void servicesList() {
        String html = render([], [[id: 2, name: 'orders']])
        assert html.contains('<li><a href="/webService/show/2">orders</a>\n<a href="/example/createForWS/2" class="btn btn-mini">Create Example</a></li>')
    }

    @Test
    void elapsedPeriods() {
        String html = render()
        assert html.contains('</table>\n<p>2 seconds</p>')
        assert html.contains('</ul>\n<p>3 minutes</p>')
    }

    @Test
    void head() {
        String html = render()
        assert html.contains('<head>\n<meta name="layout" content="main">\n<title>Latest Example Runs</title>\n</head>')
        assert html.contains('<a class="home" href="/">Home</a>')
        assert html.contains('<h1>Latest Example Runs List</h1>')
    }

    @Test
    void responseLabel() {
        // Codes up to 299 get label-success, while 300, null and 0 get label-important; with null
        // or 0 the page shows the HTML-encoded message instead of the code.
        assert render([run(responseCode: 299)]).contains('<span class="label label-success">299</span>')
        assert render([run(responseCode: 300)]).contains('<span class=" label label-important">300</span>')
        assert render([run(responseCode: null, message: 'Timeout <30s> & retry')]).contains('<span class=" label label-important">Timeout &lt;30s&gt; &amp; retry</span>')
        assert render([run(responseCode: 0)]).contains('<span class=" label label-important">OK</span>')
    }
}
