/*
 * Renders an HTML page of the latest example runs and the registered web services, decorated by
 * the "main" layout. Static HTML chunks are printed by index, with tag calls and model values in
 * between. The model must supply latestRuns and services, each with a value collection plus start
 * and end times. Each run row links to its example, shows a colored response label, relative start
 * time, duration and three action buttons. Below each table, the elapsed time between that entry's
 * start and end is printed as a period.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage
import org.joda.time.Duration

class gsp_webapi_examplelastRuns_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/example/lastRuns.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(1)
// Puts a layout meta entry with content "main" into the captured head, so that layout decorates
// this page.
invokeTag('captureMeta','sitemesh',4,['gsp_sm_xmlClosingForEmptyTag':(""),'name':("layout"),'content':("main")],-1)
printHtmlPart(1)
createTagBody(2, {->
createClosureForHtmlPart(2, 3)
invokeTag('captureTitle','sitemesh',5,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',5,[:],2)
printHtmlPart(3)
})
invokeTag('captureHead','sitemesh',6,[:],1)
printHtmlPart(4)
createTagBody(1, {->
printHtmlPart(5)
expressionOut.print(createLink(uri: '/'))
printHtmlPart(6)
invokeTag('message','g',11,['code':("default.home.label")],-1)
printHtmlPart(7)
invokeTag('message','g',16,['code':("default.list.label"),'args':(["Latest Example Runs"])],-1)
printHtmlPart(8)
if(flash.message) {
printHtmlPart(9)
expressionOut.print(flash.message)
printHtmlPart(10)
}
printHtmlPart(11)
// Each header becomes a sort link on the given property, titled from the message bundle or the
// default text.
invokeTag('sortableColumn','g',29,['property':("example.name"),'title':(message(code: 'exampleRun.example.name.label', default: 'Example Name'))],-1)
printHtmlPart(12)
invokeTag('sortableColumn','g',30,['property':("responseCode"),'title':(message(code: 'exampleRunResponse.responseCode.label', default: 'Response'))],-1)
printHtmlPart(12)
invokeTag('sortableColumn','g',31,['property':("start"),'title':(message(code: 'exampleRun.start.label', default: 'When'))],-1)
printHtmlPart(12)
invokeTag('sortableColumn','g',32,['property':("duration"),'title':(message(code: 'exampleRun.duration.label', default: 'Duration'))],-1)
printHtmlPart(13)
invokeTag('message','g',33,['code':("exampleRun.links"),'default':("Links")],-1)
printHtmlPart(14)
for( exampleRun in (latestRuns.value) ) {
printHtmlPart(15)
// The example name and its web service name form the body of the link to that example's show
// action.
createTagBody(3, {->
printHtmlPart(16)
invokeTag('fieldValue','g',40,['field':("name"),'bean':(exampleRun.example)],-1)
printHtmlPart(17)
invokeTag('fieldValue','g',43,['field':("name"),'bean':(exampleRun.example.webService)],-1)
printHtmlPart(18)
})
invokeTag('link','g',45,['controller':("example"),'action':("show"),'id':(exampleRun.example.id)],3)
printHtmlPart(19)
// Codes below 300 get the success style. For example, 200 is green, while 404, 500 or no code
// (null or 0) get the important style.
expressionOut.print( (exampleRun.responseCode && exampleRun.responseCode < 300) ? 'label label-success' : ' label label-important')
printHtmlPart(20)
// The Elvis operator falls back to the run's message when responseCode is null or 0. The output is
// HTML-encoded here because the expression codec is "none".
expressionOut.print((exampleRun.responseCode ?: exampleRun.message).encodeAsHTML())
printHtmlPart(21)
invokeTag('display','prettytime',52,['date':(exampleRun.start)],-1)
printHtmlPart(22)
// Wraps the stored duration in a Joda Duration so the joda tag can format it as a readable period.
invokeTag('formatPeriod','joda',53,['value':(new Duration(exampleRun.duration))],-1)
printHtmlPart(23)
createClosureForHtmlPart(24, 3)
// The response button uses the run's own id. The call and graph buttons below use the example's
// id.
invokeTag('link','g',55,['class':("btn btn-small"),'controller':("exampleRun"),'action':("response"),'id':(exampleRun.id)],3)
printHtmlPart(16)
createClosureForHtmlPart(25, 3)
invokeTag('link','g',56,['class':("btn btn-small"),'controller':("example"),'action':("callExample"),'id':(exampleRun.example.id)],3)
printHtmlPart(16)
createClosureForHtmlPart(26, 3)
invokeTag('link','g',57,['class':("btn btn-small"),'controller':("example"),'action':("graph"),'id':(exampleRun.example.id)],3)
printHtmlPart(27)
}
printHtmlPart(28)
// Shows the span between the start and end recorded with latestRuns.
invokeTag('formatPeriod','joda',64,['value':(new Duration(latestRuns.start, latestRuns.end))],-1)
printHtmlPart(29)
// Each service links to its show page, followed by a button that creates an example for that
// service.
for( service in (services.value) ) {
printHtmlPart(30)
createTagBody(3, {->
invokeTag('fieldValue','g',70,['field':("name"),'bean':(service)],-1)
})
invokeTag('link','g',70,['controller':("webService"),'action':("show"),'id':(service.id)],3)
printHtmlPart(31)
createClosureForHtmlPart(32, 3)
invokeTag('link','g',71,['class':("btn btn-mini"),'controller':("example"),'action':("createForWS"),'id':(service.id)],3)
printHtmlPart(33)
}
printHtmlPart(34)
invokeTag('formatPeriod','joda',75,['value':(new Duration(services.start, services.end))],-1)
printHtmlPart(35)
})
invokeTag('captureBody','sitemesh',78,[:],1)
printHtmlPart(36)
}
/**
 * One empty map is shared by every instance and assigned in init.
 */
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1423013858000L
/**
 * With every codec set to "none", values are written unescaped unless a line encodes them itself.
 */
public static final String EXPRESSION_CODEC = "none"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "none"
public static final String TAGLIB_CODEC = "none"
}
