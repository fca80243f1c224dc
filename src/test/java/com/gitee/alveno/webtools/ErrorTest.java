/*
 * Exercises the error catalogue: building and stepping error codes, the enum entries with their
 * codes and formatted messages, the chained validation checks on those entries, and how
 * P21Exception gathers several messages. The shared raises helper is also used by the other test
 * classes.
 */
package com.gitee.alveno.webtools;

import com.gitee.alveno.webtools.error.ErrorCode;
import com.gitee.alveno.webtools.error.ErrorType;
import com.gitee.alveno.webtools.error.P21Exception;
import com.gitee.alveno.webtools.error.defines.AuthErr;
import com.gitee.alveno.webtools.error.defines.ClientErr;
import com.gitee.alveno.webtools.error.defines.ErrEnum;
import com.gitee.alveno.webtools.error.defines.ParamErr;
import com.gitee.alveno.webtools.error.defines.ServerErr;
import com.gitee.alveno.webtools.utils.Assert;
import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ErrorTest {

    /**
     * Asserts that the call throws P21Exception whose first error has the given code, and returns
     * the exception so callers can check its message or other errors.
     */
    static P21Exception raises(int code, Executable call) {
        P21Exception e = assertThrows(P21Exception.class, call);
        assertEquals(code, e.getErrors().iterator().next().getCode());
        return e;
    }

    @Test
    void errorCodes() {
        // AUTH with sequence 3 is expected to give 8003; increase adds its step to the code, so
        // 8000 plus 5 equals 8005.
        assertEquals(8003, new ErrorCode((byte) 0, ErrorType.AUTH, (short) 3).getCode());
        assertEquals(new ErrorCode(8005), new ErrorCode(8000).increase(5));
        assertEquals(12999, new ErrorCode(12998).increase().getCode());
        assertEquals(ErrorType.CLIENT, ErrorType.valueOf(4));

        // Rejected inputs: type 6, a negative code, prefix 100, sequence 1000, a zero step, and
        // increase from 8999, so the sequence tops out at 999.
        assertThrows(IllegalArgumentException.class, () -> ErrorType.valueOf(6));
        assertThrows(IllegalArgumentException.class, () -> new ErrorCode(-1));
        assertThrows(IllegalArgumentException.class, () -> new ErrorCode((byte) 100, ErrorType.PARAM, (short) 0));
        assertThrows(IllegalArgumentException.class, () -> new ErrorCode((byte) 0, ErrorType.PARAM, (short) 1000));
        assertThrows(IllegalArgumentException.class, () -> new ErrorCode(8000).increase(0));
        assertThrows(RuntimeException.class, () -> new ErrorCode(8999).increase());
    }

    @Test
    void catalogue() {
        assertEquals(1000, ParamErr.NULL.getMessage().getCode());
        assertEquals(1017, ParamErr.UN_SORT.getMessage().getCode());
        assertEquals(4001, ClientErr.METHOD.getMessage().getCode());
        assertEquals(5006, ServerErr.DATA_NOT_EXIST.getMessage().getCode());
        assertEquals(8011, AuthErr.CAPTCHA_NEED.getMessage().getCode());

        // format puts its argument into the message inside square brackets while the code stays
        // 8006.
        ErrorMessage banned = AuthErr.BAN_IP.format("127.0.0.1");
        assertEquals(8006, banned.getCode());
        assertTrue(banned.getMsg().contains("[127.0.0.1]"));

        // resetMsg returns an entry with the same code and the new text; the catalogue entry's own
        // message is left unchanged.
        ErrEnum reset = ServerErr.NOT_IMPL.resetMsg("later");
        assertEquals(new ErrorMessage(new ErrorCode(5001), "later"), reset.getMessage());
        assertNotEquals("later", ServerErr.NOT_IMPL.getMessage().getMsg());
    }

    @Test
    void validation() {
        List<String> one = Collections.singletonList("a");
        // Each passing check returns the entry itself, so checks chain; the first failing one
        // throws with that entry's code.
        ParamErr.NOT_NULL.isTrue(true).isFalse(false).isNull(null).isNotNull("x").notBlank("x")
                .notEmpty(one).notEmpty(Collections.singletonMap("k", "v")).notEmpty(new Object[]{1});

        // A failing check given a name throws with the message the entry formats from that name.
        P21Exception e = raises(1011, () -> ParamErr.NOT_EMPTY.notBlank("x").notEmpty(new ArrayList<>(), "list"));
        assertEquals(ParamErr.NOT_EMPTY.format("list").getMsg(), e.getMessage());
        raises(1002, () -> ParamErr.FALSE.isFalse(true));
        raises(1000, () -> ParamErr.NULL.isNull("x"));
        raises(1012, () -> ParamErr.NOT_BLANK.notBlank(" "));
        // With a null error argument, Assert.isTrue is expected to throw code 5000.
        raises(5000, () -> Assert.isTrue(false, null));
        raises(8000, AuthErr.UNAUTHORIZED::throwError);
        raises(1014, () -> ParamErr.PARAM_ERR.format("p").throwErr());
    }

    @Test
    void exceptionCollectsMessages() {
        // Wrapping a cause yields two errors: the cause's own message under 5000 first, then the
        // entry's 1016.
        P21Exception e = ParamErr.ILLEGAL.exception(new IllegalStateException("boom"));
        List<ErrorMessage> errors = new ArrayList<>(e.getErrors());
        assertEquals(2, errors.size());
        assertEquals(5000, errors.get(0).getCode());
        assertEquals("boom", errors.get(0).getMsg());
        assertEquals(1016, errors.get(1).getCode());

        // After one more message and a null, trimErrors leaves three; getMessage puts each on its
        // own line numbered from 0, so the third line starts with "2. ".
        e.error(ServerErr.STREAM_ERR.getMessage()).error(null).trimErrors();
        assertEquals(3, e.getErrors().size());
        String[] lines = e.getMessage().split("\n");
        assertEquals(3, lines.length);
        assertEquals("2. " + ServerErr.STREAM_ERR.getMessage().getMsg(), lines[2]);

        P21Exception cause = assertThrows(P21Exception.class, () -> ClientErr.CONTENT_TYPE.throwError(new RuntimeException("x")));
        assertEquals(2, cause.getErrors().size());
        // An exception built with no arguments has no errors and a null message.
        assertTrue(new P21Exception().getErrors().isEmpty());
        assertNull(new P21Exception().getMessage());
    }
}
