package oracle.maf.api.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import oracle.adfmf.util.Utility;

/**
 * Reads data into a buffer from an InputStream that possibly contains chunked
 * data.
 */
public final class ChunkedInputStream extends InputStream {
    // the InputStream being wrapped
    private InputStream _wrapped;
    // true until the stream has been found not to be chunked
    private boolean _isChunked = true;
    // used to read the bytes that were read from a chunked stream when it has been discovered
    // that the stream is not chunked
    private ByteArrayInputStream _tempInputStream = null;
    // true once the terminating chunk or the end of the wrapped InputStream has been reached
    private boolean _isEndOfFile = false;
    /* true if the last byte read was the end of a chunk
     or before the first chunk size is read.
    */
    private boolean _newChunk = true;
    // the size of the current chunk being read up to the max long value
    private long _currentChunkSize = 0;
    // the current place in the current chunk being read
    private long _currentChunkIndex = 0;

    private static final char CR = '\r';


    /**
      Creates a ChunkedInputStream from an InputStream that may or
      may not be chunked.

      If it is chunked, the data will be un-chunked. If it is not
      chunked, the bytes will be read from it as-is.

      @param stream the InputStream to read from
      @throws IllegalArgumentException if stream is null
    */
    public ChunkedInputStream(InputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException();
        }
        _wrapped = stream;
    }

    public int available() throws IOException {
        // Counts the wrapped stream's raw bytes, including size lines and CRLFs.
        return _wrapped.available();
    }

    public void close() throws IOException {
        _wrapped.close();
    }

    public void mark(int readLimit) {
        // we can't mark a chunked stream
    }

    public boolean markSupported() {
        return false;
    }

    public int read() throws IOException {
        // _isChunked only ever goes from true to false, so after a failed probe every read stays
        // unchunked.
        if (_isChunked) {
            return readChunkedByte();
        } else {
            return readUnchunkedByte();
        }
    }

    public void reset() throws IOException {
        // Always fails, as mark does nothing.
        throw new IOException();
    }

    // skips by reading byte by byte so that chunk boundaries are honored
    public long skip(long n) throws IOException {
        long skipped = 0;

        // Stops early at the end of the stream, so fewer than n bytes may be skipped. When n <= 0,
        // nothing is skipped.
        while (skipped < n) {
            int read = read();
            if (read >= 0) {
                skipped++;
            } else {
                break;
            }
        }

        return skipped;
    }


    // Read the next byte from a chunked stream.
    private int readChunkedByte() throws IOException {
        int result = -1;
        if (!_isEndOfFile) {
            // Once every byte of the chunk has been returned, the next read starts a new chunk.
            if (_currentChunkIndex >= _currentChunkSize) {
                _newChunk = true;
            }

            // if a new chunk hasn't been initiated
            if (_newChunk) {
                // if this isn't the first chunk
                if (_currentChunkSize > 0) {
                    // read the CRLF marking the end of the last chunk.
                    _wrapped.read();
                    // The two bytes after a chunk's data are discarded unchecked as its CRLF. This
                    // is skipped before the first size line, where the size is still 0.
                    _wrapped.read();
                }
                // initialize the new chunk
                final long readNextChunkSize = readNextChunkSize();
                // if this IS a chunked stream
                if (readNextChunkSize >= 0) {
                    _currentChunkSize = readNextChunkSize;
                    _currentChunkIndex = 0;
                    _newChunk = false;
                    // if _currentChunkSize is 0, it means we have reached the end of the stream. Per
                    // HTTP protocol, we will interpret any bytes after the 0-size chunk as trailer bytes.
                    // Therefore, read no further than this point.
                    if (readNextChunkSize == 0) {
                        // Later reads return -1 without touching the wrapped stream, so trailer
                        // bytes stay unread.
                        _isEndOfFile = true;
                    }
                    // else if this ISN'T a chunked stream
                } else if (!_isChunked) {
                    // set _currentChunkSize to a negative number, and let readUnchunkedByte() read
                    // the rest of the stream as-is.
                    _currentChunkSize = -1;
                    _currentChunkIndex = 0;
                    // The first byte of a stream found not to be chunked comes from the temp
                    // stream. A chunk size of -1 keeps the block below from reading again.
                    result = readUnchunkedByte();
                }
            }

            // if we're clear to read bytes
            if (_currentChunkSize > 0) {
                result = _wrapped.read();
                _currentChunkIndex++;
            }

        }
        return result;
    }


    // Read the next byte from a non-chunked stream.
    private int readUnchunkedByte() throws IOException {
        int result = -1;

        if (_tempInputStream != null) {
            result = _tempInputStream.read();
            // if we have now read past the temp stream
            if (result < 0) {
                _tempInputStream.close();
                _tempInputStream = null;
                // continue with the wrapped InputStream
                result = _wrapped.read();
            }
        } else {
            // read directly from the wrapped InputStream
            result = _wrapped.read();
        }
        return result;
    }


    // Reads the size of the next chunk which is encoded in hexadecimal.
    // Since we also use this to determine if the stream IS CHUNKED,
    // this method will return -1 if the stream turns out not to be chunked,
    // and 0 for the terminating chunk or when the wrapped InputStream
    // has no more bytes to read.
    private long readNextChunkSize() throws IOException {
        long size = -1;
        // accumulate the candidate characters for chunk size.
        final ByteArrayOutputStream chunkSizeBytes = new ByteArrayOutputStream();
        int i = -1;
        while ((i = _wrapped.read()) >= 0) {
            // if we've hit the end of the hexadecimal numeric, break out of the loop
            if (i == (int) CR) {
                break;
            }

            // else if the byte is a hexadecimal
            if (isHexNumeric(i)) {
                chunkSizeBytes.write(i);
                // else this isn't chunked; break out and process
            } else {
                // Any other byte, including the ';' of a chunk extension, marks the stream as not
                // chunked.
                break;
            }
        }

        final byte[] digits = chunkSizeBytes.toByteArray();
        // Digits without a closing CR, or a non-hex byte before any digit, leave size at -1. No
        // digits at the end of the stream, as with an empty stream, gives 0, the terminating
        // chunk.
        if (digits.length > 0) {
            // make sure that we just found a CR
            if (i == (int) CR) {
                // The digits are parsed as base 16, so "1A" followed by CRLF gives a chunk of 26
                // bytes. A value above Long.MAX_VALUE makes parseLong throw NumberFormatException.
                size = Long.parseLong(Utility.bytesToString(digits, "UTF-8"), 16);
                // read the following line feed character
                _wrapped.read();
            }
            // else if the result DISproves this IS a chunked stream, the first byte read will
            // be in i, but some may be in chunkSizeBytes.
        } else if (i == -1) {
            // we've found the end of the stream
            size = 0;
        }

        // we've found this isn't a chunked stream so set _isChunked to false and
        // fill the _tempInputStream, so it can be read.
        if (size < 0) {
            _isChunked = false;
            // i is -1 when the stream ended right after the digits, leaving nothing to append.
            if (i >= 0) {
                chunkSizeBytes.write(i);
            }
            // The bytes consumed while probing, plus the byte that stopped the scan, are replayed
            // before the wrapped stream, so none are lost. For input "ab<x" the temp stream holds
            // "ab<" and "x" is then read from the wrapped stream.
            _tempInputStream = new ByteArrayInputStream(chunkSizeBytes.toByteArray());
        }

        return size;
    }


    private boolean isHexNumeric(int c) {
        switch (c) {
        case 0x30: // 0
        case 0x31: // 1
        case 0x32: // 2
        case 0x33: // 3
        case 0x34: // 4
        case 0x35: // 5
        case 0x36: // 6
        case 0x37: // 7
        case 0x38: // 8
        case 0x39: // 9
        case 0x41: // A
        case 0x42: // B
        case 0x43: // C
        case 0x44: // D
        case 0x45: // E
        case 0x46: // F
        case 0x61: // a
        case 0x62: // b
        case 0x63: // c
        case 0x64: // d
        case 0x65: // e
        case 0x66: // f
            return true;
        default:
            return false;
        }
    }


}
