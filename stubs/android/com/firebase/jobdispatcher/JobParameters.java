// A stand-in for firebase-jobdispatcher's JobParameters (com.firebase.jobdispatcher); not the real library.
package com.firebase.jobdispatcher;

/** The job being run (the app reads none of its details). */
public interface JobParameters {
}
