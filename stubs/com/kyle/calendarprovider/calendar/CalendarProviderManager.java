// Stand-in for calendarprovider's CalendarProviderManager (com.kyle.calendarprovider): adds, lists
// and deletes the app's events in the device calendar through Android's CalendarContract.
package com.kyle.calendarprovider.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CalendarProviderManager {

    /** The id of the app's own calendar, made on first use; -1 when there is none. */
    public static long obtainCalendarAccountID(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String account = context.getPackageName();
        try (Cursor cursor = resolver.query(Calendars.CONTENT_URI, new String[]{Calendars._ID},
                Calendars.ACCOUNT_NAME + "=?", new String[]{account}, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getLong(0);
        } catch (RuntimeException e) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(Calendars.ACCOUNT_NAME, account);
        values.put(Calendars.ACCOUNT_TYPE, "LOCAL");
        values.put(Calendars.NAME, account);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, account);
        values.put(Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        values.put(Calendars.OWNER_ACCOUNT, account);
        values.put(Calendars.VISIBLE, 1);
        values.put(Calendars.SYNC_EVENTS, 1);
        values.put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        Uri uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, "LOCAL").build();
        try {
            Uri made = resolver.insert(uri, values);
            return made == null ? -1 : ContentUris.parseId(made);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Adds the event and its reminder: 0 when done, -1 without a calendar, -2 when refused. */
    public static int addCalendarEvent(Context context, CalendarEvent event) {
        long calendarId = obtainCalendarAccountID(context);
        if (calendarId < 0) return -1;
        ContentValues values = new ContentValues();
        values.put(Events.CALENDAR_ID, calendarId);
        values.put(Events.TITLE, event.getTitle());
        values.put(Events.DESCRIPTION, event.getDescription());
        values.put(Events.EVENT_LOCATION, event.getEventLocation());
        values.put(Events.DTSTART, event.getStart());
        values.put(Events.DTEND, event.getEnd());
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(Events.HAS_ALARM, 1);
        if (event.getRRule() != null) values.put(Events.RRULE, event.getRRule());
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri made = resolver.insert(Events.CONTENT_URI, values);
            if (made == null) return -2;
            event.setId(ContentUris.parseId(made));
            ContentValues reminder = new ContentValues();
            reminder.put(Reminders.EVENT_ID, event.getId());
            reminder.put(Reminders.MINUTES, event.getAdvanceTime());
            reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
            resolver.insert(Reminders.CONTENT_URI, reminder);
            return 0;
        } catch (RuntimeException e) {
            return -2;
        }
    }

    /** The events of the given calendar; null when they cannot be read. */
    public static List<CalendarEvent> queryAccountEvent(Context context, long calendarId) {
        String[] columns = {Events._ID, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION,
                Events.DTSTART, Events.DTEND, Events.RRULE};
        try (Cursor cursor = context.getContentResolver().query(Events.CONTENT_URI, columns,
                Events.CALENDAR_ID + "=?", new String[]{String.valueOf(calendarId)}, null)) {
            if (cursor == null) return null;
            List<CalendarEvent> events = new ArrayList<>();
            while (cursor.moveToNext()) {
                CalendarEvent event = new CalendarEvent(cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getLong(5), 0, cursor.getString(6));
                event.setId(cursor.getLong(0));
                events.add(event);
            }
            return events;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Deletes the event: the rows deleted, or -2 when refused. */
    public static int deleteCalendarEvent(Context context, long id) {
        try {
            return context.getContentResolver().delete(ContentUris.withAppendedId(Events.CONTENT_URI, id), null, null);
        } catch (RuntimeException e) {
            return -2;
        }
    }
}
