// Does the host's part for the example/lastRuns page: builds a model as a controller would, runs the
// page with it and prints the HTML.
import org.joda.time.DateTime

class LastRunsExample {
    static void main(String[] args) {
        long now = System.currentTimeMillis()
        def users = [id: 7, name: 'Users API', webService: [name: 'users']]
        def orders = [id: 8, name: 'Orders API', webService: [name: 'orders']]
        def runs = [
            [id: 1, example: users, responseCode: 200, message: 'OK', start: new Date(now - 180000), duration: 1250],
            [id: 2, example: orders, responseCode: 500, message: 'Server Error', start: new Date(now - 3600000), duration: 65000],
            [id: 3, example: users, responseCode: null, message: 'Timeout <30s> & retry', start: new Date(now - 86400000), duration: 30000],
        ]
        def services = [[id: 1, name: 'users'], [id: 2, name: 'orders']]
        def page = new gsp_webapi_examplelastRuns_gsp()
        page.binding = new Binding(
            latestRuns: [value: runs, start: now - 1500, end: now],
            services: [value: services, start: new DateTime(now - 20), end: new DateTime(now)],
            flash: [message: 'Examples run'])
        page.run()
        println page.out
    }
}
