/*
 * Records stereo 16-bit PCM at 44100 Hz through AudioRecord into a WAV file. Calls must come in
 * order: the constructor sets up the recorder and state INITIALIZING, setOutputPath names the
 * file, prepare writes a 44-byte header with zero sizes and sets READY, start begins capture and
 * sets RECORDING, and stop patches the two size fields and closes the file. Each step checks the
 * state field; a call in the wrong state sets ERROR and calls the listener's onReset. Position
 * notifications go to an AudioRecordListener every periodFrames frames, and a runnable is posted
 * to the handler one second after start.
 */
package com.rennotor.ringover.ui.utils;

import android.media.AudioRecord;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class WavRecorder {
  public AudioRecord audioRecord = null;

  public short bitsPerSample;

  public short channelCount;

  public int sampleRate;

  /**
   * Frames between position notifications, and also the length of buffer in frames; 5292 frames at
   * 44100 Hz is 0.12 s.
   */
  public int periodFrames;

  /**
   * Holds exactly one notification period of periodFrames × 2 bytes × 2 channels, for example 5292
   * × 4 = 21168 bytes.
   */
  public byte[] buffer;

  public int readOffset = 0;

  public RandomAccessFile file;

  public String outputPath = null;

  /**
   * Byte count of PCM data. start sets it to zero, and stop writes it into the header.
   */
  public int dataLength;

  public Handler handler;

  public RecordingCallback listener;

  public ExtAudioRecorder$State state;

  public int notificationCount;

  public final androidx.activity.i_2 tickRunnable = new androidx.activity.i_2(this, 19);

  public int lastPosition = -1;

  public WavRecorder() { 
      AudioRecordListener positionListener = new AudioRecordListener(this);

      try {
          this.bitsPerSample = 16;
          this.channelCount = 2;
          this.sampleRate = 44100;
          this.periodFrames = 5292;

          // Two periods of audio in bytes: 5292 frames × 4 bytes per frame × 2 = 42336.
          int bufferSize = 5292 * 2 * 16 * 2 / 8;

          // Stereo (3), 16-bit PCM (2); grow the buffer if the device needs more
          int minBufferSize = AudioRecord.getMinBufferSize(44100, 3, 2);
          if (bufferSize < minBufferSize) {
              bufferSize = AudioRecord.getMinBufferSize(44100, 3, 2);
              // Keeps the buffer two periods long: a stereo 16-bit frame is 4 bytes, so dividing
              // by 8 gives frames per half buffer. A minimum of 50000 bytes gives 6250 frames.
              this.periodFrames = bufferSize / ((16 * 2) * 2 / 8);
          }
          AudioRecord audioRecord = new AudioRecord(1, 44100, 3, 2, bufferSize);
          this.audioRecord = audioRecord;
          // A recorder that failed to initialize sends control to the catch below, which sets
          // ERROR instead of leaving the object half set up.
          if (audioRecord.getState() != 1) {
              throw new Exception("AudioRecord initialization failed");
          }

          audioRecord.setRecordPositionUpdateListener(positionListener);
          // From here the position listener is called after every periodFrames recorded frames.
          this.audioRecord.setPositionNotificationPeriod(this.periodFrames);
          this.readOffset = 0;
          this.outputPath = null;

          this.handler = new Handler();
          this.state = ExtAudioRecorder$State.INITIALIZING;

      } catch (Exception e) {
          e.printStackTrace();
          // A setup failure leaves state ERROR, so later calls to prepare and start take their
          // error paths.
          this.state = ExtAudioRecorder$State.ERROR;

          if (this.listener != null) {
              this.listener.onReset();
          }
      }
  }

    /**
     * Requires state INITIALIZING, an initialized AudioRecord and a non-null output path. Any
     * existing file at outputPath is truncated before the header is written.
     */
    public final void prepare() {
        try {
            ExtAudioRecorder$State extAudioRecorder$State = ExtAudioRecorder$State.INITIALIZING;
            if (state == extAudioRecorder$State) {
                if ((audioRecord.getState() == 1) & (outputPath != null)) {
                    // WAV header with zero sizes; the sizes are filled in by stop()
                    RandomAccessFile randomAccessFile = new RandomAccessFile(outputPath, "rw");
                    file = randomAccessFile;
                    randomAccessFile.setLength(0L);
                    file.writeBytes("RIFF");
                    file.writeInt(0);
                    file.writeBytes("WAVE");
                    file.writeBytes("fmt ");
                    // Integers and shorts are byte-reversed because RandomAccessFile writes
                    // big-endian while WAV fields are little-endian. Here 16 is the fmt chunk
                    // length and 1 the PCM format code.
                    file.writeInt(Integer.reverseBytes(16));
                    file.writeShort(Short.reverseBytes((short) 1));
                    file.writeShort(Short.reverseBytes(channelCount));
                    file.writeInt(Integer.reverseBytes(sampleRate));
                    // Byte rate is 44100 × 16 × 2 / 8 = 176400 bytes per second; the next field,
                    // block align, is 2 × 16 / 8 = 4 bytes per frame.
                    file.writeInt(Integer.reverseBytes(sampleRate * bitsPerSample * channelCount / 8));
                    file.writeShort(Short.reverseBytes((short) (channelCount * bitsPerSample / 8)));
                    file.writeShort(Short.reverseBytes(bitsPerSample));
                    file.writeBytes("data");
                    // This size field sits at byte offset 40, which is where stop seeks; the
                    // header ends at offset 44.
                    file.writeInt(0);
                    buffer = new byte[periodFrames * bitsPerSample / 8 * channelCount];
                    state = ExtAudioRecorder$State.READY;
                    return;
                }
                state = ExtAudioRecorder$State.ERROR;
                RecordingCallback audioRecordListener = listener;
                if (audioRecordListener != null) {
                    audioRecordListener.onReset();
                }
            } else {
                // Calling prepare in any other state, including a second call in READY, releases
                // the recorder. In READY that release also deletes the header-only file.
                release();
                state = ExtAudioRecorder$State.ERROR;
                RecordingCallback audioRecordListener2 = listener;
                if (audioRecordListener2 != null) {
                    audioRecordListener2.onReset();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            state = ExtAudioRecorder$State.ERROR;
            RecordingCallback audioRecordListener3 = listener;
            if (audioRecordListener3 != null) {
                audioRecordListener3.onReset();
            }
        }
    }

    /**
     * A recording in progress is finished through stop, and in READY the header-only file is
     * closed and deleted. The AudioRecord is then released in every state, so this object cannot
     * record again.
     */
    public final void release() {
        ExtAudioRecorder$State extAudioRecorder$State = state;
        if (extAudioRecorder$State == ExtAudioRecorder$State.RECORDING) {
            stop();
        } else if (extAudioRecorder$State == ExtAudioRecorder$State.READY) {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                new File(outputPath).delete();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        AudioRecord audioRecord2 = audioRecord;
        if (audioRecord2 != null) {
            audioRecord2.release();
        }
    }

    /**
     * Ignored without notice outside INITIALIZING, so it must be called before prepare.
     */
    public final void setOutputPath(String str) {
        try {
            if (state == ExtAudioRecorder$State.INITIALIZING) {
                outputPath = str;
            }
        } catch (Exception e) {
            e.printStackTrace();
            state = ExtAudioRecorder$State.ERROR;
            RecordingCallback audioRecordListener = listener;
            if (audioRecordListener != null) {
                audioRecordListener.onReset();
            }
        }
    }

    /**
     * Requires READY, so prepare must have succeeded first; the tick runnable is first posted one
     * second after recording starts.
     */
    public final void start() {
        if (state == ExtAudioRecorder$State.READY) {
            dataLength = 0;
            AudioRecord audioRecord2 = this.audioRecord;
            audioRecord2.startRecording();
            AudioRecord audioRecord3 = audioRecord2;
            byte[] bArr = this.buffer;
            audioRecord3.read(bArr, 0, bArr.length);
            notificationCount = 0;
            state = ExtAudioRecorder$State.RECORDING;
            RecordingCallback audioRecordListener = this.listener;
            if (audioRecordListener != null) {
                audioRecordListener.onStart();
            }
            handler.postDelayed(tickRunnable, 1000L);
        } else {
            state = ExtAudioRecorder$State.ERROR;
            RecordingCallback audioRecordListener2 = listener;
            if (audioRecordListener2 != null) {
                audioRecordListener2.onReset();
            }
        }
    }

    /**
     * Only valid while RECORDING; in any other state it sets ERROR and calls onReset.
     */
    public final void stop() {
        ExtAudioRecorder$State extAudioRecorder$State = ExtAudioRecorder$State.RECORDING;
        ExtAudioRecorder$State extAudioRecorder$State2 = ExtAudioRecorder$State.ERROR;
        if (state == extAudioRecorder$State) {
            audioRecord.stop();
            try {
                // Patch the RIFF chunk size and the data chunk size
                file.seek(4);
                // The RIFF size is the file length minus 8: the 36 header bytes after this field
                // plus the data. One second of audio, 176400 data bytes, gives 176436.
                file.writeInt(Integer.reverseBytes(dataLength + 36));
                file.seek(40);
                file.writeInt(Integer.reverseBytes(dataLength));
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
                state = extAudioRecorder$State2;
                RecordingCallback audioRecordListener = listener;
                if (audioRecordListener != null) {
                    audioRecordListener.onReset();
                }
            }
            state = ExtAudioRecorder$State.STOPPED;
            RecordingCallback audioRecordListener2 = listener;
            if (audioRecordListener2 != null) {
                audioRecordListener2.onStop();
                return;
            }
            return;
        }
        state = extAudioRecorder$State2;
        RecordingCallback audioRecordListener3 = listener;
        if (audioRecordListener3 != null) {
            audioRecordListener3.onReset();
        }
    }
}
