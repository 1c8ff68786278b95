// Stand-in for the analytics and crash SDK's internals, which no registry serves: the members the app calls.
package applog;

public class TraceEvent extends BaseEvent {
}
