/*
 * Adapts a local Process to RemoteProcess. Each stream getter creates a pipe, starts a
 * StreamCopier thread between the process stream and one pipe end, and returns the other end.
 * Input and output descriptors are cached after the first call, while the error descriptor is not.
 * Liveness and timed waits depend on whether exitValue throws.
 */
package process;

import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import logging.Logger;

import mdns.MdnsDiscoveryState;

import streams.StreamCopier;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import remote.RemoteProcess;

public final class RemoteProcessHolder extends RemoteProcess
  {
   public ParcelFileDescriptor outputDescriptor;
   public ParcelFileDescriptor inputDescriptor;
   
   public final Process process;

   public static final Logger LOGGER = new Logger("RemoteProcessHolder");
   
   public RemoteProcessHolder(Process process, IBinder binder)
   {
      this.process = process;
      if (binder != null)
      {
         try
         {
            // The holder is handed to the death recipient; if linking fails, construction still
            // completes and only a warning is logged.
            binder.linkToDeath(new MdnsDiscoveryState(2,this), 0);
         }
         catch (Throwable e)
         {
            LOGGER.warn(e,"linkToDeath",new Object[0]);
         }
      }
   }

   @Override
   public final ParcelFileDescriptor getOutputDescriptor()
   {
      if (this.outputDescriptor == null)
      {
         try
         {
            OutputStream out = this.process.getOutputStream();
            // The caller writes into the write end fds[1], and the copier forwards what arrives on
            // the read end fds[0] to the process's stdin.
            ParcelFileDescriptor[] fds = ParcelFileDescriptor.createPipe();
            new StreamCopier(new ParcelFileDescriptor.AutoCloseInputStream(fds[0]), out).start();
            this.outputDescriptor = fds[1];
         }
         catch (IOException e)
         {
            throw new IllegalStateException(e);
         }
      }
      return this.outputDescriptor;
   }

   @Override
   public final ParcelFileDescriptor getInputDescriptor()
   {
      if (this.inputDescriptor == null)
      {
         try
         {
            InputStream in = this.process.getInputStream();
            ParcelFileDescriptor[] fds = ParcelFileDescriptor.createPipe();
            new StreamCopier(in, new ParcelFileDescriptor.AutoCloseOutputStream(fds[1])).start();
            this.inputDescriptor = fds[0];
         }
         catch (IOException e)
         {
            throw new IllegalStateException(e);
         }
      }
      return this.inputDescriptor;
   }

   @Override
   public final ParcelFileDescriptor getErrorDescriptor()
   {
      try
      {
         InputStream in = this.process.getErrorStream();
         ParcelFileDescriptor[] fds = ParcelFileDescriptor.createPipe();
         new StreamCopier(in, new ParcelFileDescriptor.AutoCloseOutputStream(fds[1])).start();
         return fds[0];
      }
      catch (IOException e)
      {
         throw new IllegalStateException(e);
      }
   }

   @Override
   public final int waitFor()
   {
      try
      {
         return this.process.waitFor();
      }
      catch (InterruptedException e)
      {
         throw new IllegalStateException(e);
      }
   }

   @Override
   public final int exitValue()
   {
      return this.process.exitValue();
   }

   @Override
   public final void destroy()
   {
      this.process.destroy();
   }

   @Override
   public final boolean waitFor(String timeUnit, long timeout)
   {
      // timeUnit must name a TimeUnit constant such as "SECONDS"; any other value throws
      // IllegalArgumentException.
      TimeUnit unit = TimeUnit.valueOf(timeUnit);
      long startTime = System.nanoTime();
      long waitTime = unit.toNanos(timeout);
      while (true)
      {
         try
         {
            exitValue();
            return true;
         }
         catch (IllegalThreadStateException e)
         {
         }
         if (waitTime > 0)
         {
            try
            {
               // Sleeps the remaining milliseconds plus one, capped at 100. For example, 30 ms
               // left sleeps 31 ms, and 5 s left sleeps 100 ms, so exit is polled at least ten
               // times a second.
               Thread.sleep(Math.min((waitTime / 1000000) + 1, 100));
            }
            catch (InterruptedException e2)
            {
               throw new IllegalStateException();
            }
         }
         // Remaining time is recomputed from the start rather than decremented, so sleep overshoot
         // does not add up. A zero timeout checks exit once and then returns false.
         waitTime = unit.toNanos(timeout) - (System.nanoTime() - startTime);
         if (waitTime <= 0)
         {
            return false;
         }
      }
   }

   @Override
   public final boolean isAlive()
   {
      try
      {
         exitValue();
         return false;
      }
      catch (IllegalThreadStateException unused)
      {
         return true;
      }
   }
   }
