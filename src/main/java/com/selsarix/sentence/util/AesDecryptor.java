/*
 * Decrypts a three-part string. decrypt splits it and decodes salt, IV and ciphertext from Base64.
 * deriveKey then builds an AES key from the password and salt, and the ciphertext is decrypted
 * with AES in CBC mode with PKCS5 padding and read as UTF-8. Format errors and crypto failures
 * come out as unchecked exceptions.
 */
package com.selsarix.sentence.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
   private static final SecureRandom RANDOM = new SecureRandom();

   // Input format: base64(salt)]base64(iv)]base64(ciphertext)
   public static String decrypt(String text, String password) {
      // split drops trailing empty parts, so "a]b]" gives 2 parts and is rejected. Any text with
      // more than two separators is rejected too.
      String[] inputData = text.split("]");
      if (inputData.length != 3) {
         throw new IllegalArgumentException("Invalid encypted text format");
      } else {
         byte[] salt = decodeBase64(inputData[0]);
         byte[] iv = decodeBase64(inputData[1]);
         byte[] encrypted = decodeBase64(inputData[2]);
         SecretKey key = deriveKey(password, salt);

         try {
            Cipher aesCBC = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE. The IV must be the one used for encryption, or the
            // first block comes out wrong.
            aesCBC.init(2, key, new IvParameterSpec(iv));
            byte[] decrypted = aesCBC.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
         } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
         }
      }
   }

   private static SecretKey deriveKey(String password, byte[] salt) {
      try {
         SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
         // 1000 PBKDF2 iterations produce 256 bits, an AES-256 key. The same password and salt
         // always give the same key.
         KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
         byte[] keyBytes = factory.generateSecret(spec).getEncoded();
         return new SecretKeySpec(keyBytes, "AES");
      } catch (GeneralSecurityException e) {
         throw new RuntimeException(e);
      }
   }

   private static byte[] decodeBase64(String str) {
      // Flag 2 is Base64.NO_WRAP. Malformed Base64 throws IllegalArgumentException here.
      return Base64.decode(str, 2);
   }
}
