/*
 * Runtime exception that carries one or more ErrorMessage entries alongside the usual message and
 * cause. Entries are added through error, which returns the same exception so calls can be chained
 * before throwing. The list starts absent, becomes a one-element immutable list, and then switches
 * to a growable list at the second entry. getMessage builds its text from that list when it holds
 * anything and otherwise falls back to the plain exception message.
 */
package com.gitee.alveno.webtools.error;

import com.gitee.alveno.webtools.error.defines.ServerErr;
import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 自定义异常
 */
public class P21Exception extends RuntimeException {
    /**
     * Null until the first entry is added; getErrors hides that by returning an empty list.
     */
    private List<ErrorMessage> errors = null;

    /**
     * Starts with no entries, unlike the cause and message constructors.
     */
    public P21Exception() {
        super();
    }

    public P21Exception(Throwable cause) {
        super(cause);
        // Seeds the list with the SERVER_ERR message, its text replaced by the cause's message; a
        // null cause throws NullPointerException here.
        addToList(ServerErr.SERVER_ERR.getMessage().setMsg(cause.getMessage()));
    }

    public P21Exception(String message) {
        super(message);
        addToList(ServerErr.SERVER_ERR.getMessage().setMsg(message));
    }

    public P21Exception error(ErrorCode code, String msg) {
        return error(new ErrorMessage(code, msg));
    }

    public P21Exception error(ErrorMessage message) {
        // A null message is ignored, and the list is left as it was.
        if (message == null) {
            return this;
        }
        addToList(message);
        return this;
    }

    private void addToList(ErrorMessage message) {
        if (errors == null) {
            // The first entry goes into an immutable one-element list.
            errors = Collections.singletonList(message);
        } else if (errors.size() == 1) {
            // A singleton list cannot grow, so the second entry copies the first into an
            // ArrayList.
            ArrayList<ErrorMessage> newList = new ArrayList<>();
            newList.add(errors.get(0));
            newList.add(message);
            errors = newList;
        } else {
            errors.add(message);
        }
    }


    public Collection<ErrorMessage> getErrors() {
        if (errors == null) {
            return Collections.emptyList();
        }
        return errors;
    }

    public void trimErrors() {
        // Only the growable list can be trimmed; the empty and single-entry states are left alone.
        if (errors instanceof ArrayList) {
            ((ArrayList) errors).trimToSize();
        }
    }

    @Override
    public String getMessage() {
        if (errors == null) {
            return super.getMessage();
        } else if (errors.size() == 1) {
            return errors.get(0).getMsg();
        } else {
            StringBuilder sb = new StringBuilder();
            // Numbering starts at 0, with one line per entry. Example: two entries give "0. first"
            // and "1. second", each followed by a newline.
            for (int i = 0, len = errors.size(); i < len; i++) {
                sb.append(i).append(". ").append(errors.get(i).getMsg()).append('\n');
            }
            return sb.toString();
        }
    }
}
