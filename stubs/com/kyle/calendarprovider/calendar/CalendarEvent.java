// Stand-in for calendarprovider's CalendarEvent (com.kyle.calendarprovider): one event of the
// device calendar, with a reminder the given minutes before it starts.
package com.kyle.calendarprovider.calendar;

/**
 * Only getId and getDescription are public here, while the library's class offers public getters
 * for its fields; the other getters are read only by CalendarProviderManager in this package.
 */
public class CalendarEvent {
    private long id;
    private final String title;
    private final String description;
    private final String eventLocation;
    private final long start;
    private final long end;
    private final int advanceTime;
    private final String rRule;

    public CalendarEvent(String title, String description, String eventLocation, long start, long end,
                         int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    void setId(long id) {
        this.id = id;
    }

    String getTitle() {
        return title;
    }

    String getEventLocation() {
        return eventLocation;
    }

    long getStart() {
        return start;
    }

    long getEnd() {
        return end;
    }

    int getAdvanceTime() {
        return advanceTime;
    }

    String getRRule() {
        return rRule;
    }
}
